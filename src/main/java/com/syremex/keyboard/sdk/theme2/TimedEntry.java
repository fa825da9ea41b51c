package com.syremex.keyboard.sdk.theme2;

import com.syremex.keyboard.sdk.ar.k;

public final class TimedEntry {

    public final int index;

    public final k value;

    /**
     * Fixed at sixty seconds for every entry; the constructor cannot change it.
     */
    public final long timeoutMs = 60000L;

    public TimedEntry(int i, k value) {
        this.index = i;
        this.value = value;
    }

}
