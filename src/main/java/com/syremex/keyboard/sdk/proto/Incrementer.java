/*
 * Singleton Runnable; each run atomically adds one to the shared EventCounter.counter.
 */
package com.syremex.keyboard.sdk.proto;

public final class Incrementer implements Runnable {

    public static final Incrementer INSTANCE = new Incrementer();

    @Override  // java.lang.Runnable
    public void run() {
        EventCounter.counter.incrementAndGet();
    }
}
