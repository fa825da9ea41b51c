/*
 * Shared runnable whose run method does nothing, usable as a default action.
 */
package com.syremex.keyboard.sdk.mlkit;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
