/*
 * Pairs an index with an okio ByteString; every instance's timeoutMs is fixed at 60000 ms.
 */
package com.syremex.keyboard.sdk.theme2;

import okio.ByteString;

public final class TimedEntry {

    public final int index;

    public final ByteString value;

    public final long timeoutMs = 60000L;

    public TimedEntry(int i, ByteString value) {
        this.index = i;
        this.value = value;
    }

}
