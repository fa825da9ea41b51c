/*
 * A shared Runnable whose run() atomically adds one to the static event counter each time it
 * executes.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.EventCounter;

public final class IncrementTask implements Runnable {

    public static final IncrementTask instance = new IncrementTask();

    @Override
    public final void run() {
        EventCounter.counter.incrementAndGet();
    }
}
