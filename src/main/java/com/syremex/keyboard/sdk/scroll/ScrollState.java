/*
 * Abstract scroll target that consumes an int delta, reports whether it can scroll backward or
 * forward, and gives its item count and layout info.
 */
package com.syremex.keyboard.sdk.scroll;

public abstract class ScrollState {
    public abstract int consumeDelta(int i);

    public abstract boolean canScrollBackward();

    public abstract boolean canScrollForward();

    public abstract int itemCount();

    public abstract AnimBuilder layoutInfo();
}
