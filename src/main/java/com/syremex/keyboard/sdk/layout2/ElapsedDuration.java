/*
 * Immutable o4 subtype that carries one long, nanos, set at construction.
 */
package com.syremex.keyboard.sdk.layout2;

import com.syremex.keyboard.sdk.proto.o4;

public final class ElapsedDuration extends o4 {
    public final long nanos;

    public ElapsedDuration(long nanos) {
        this.nanos = nanos;
    }
}
