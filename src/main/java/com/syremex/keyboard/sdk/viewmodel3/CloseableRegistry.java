/*
 * Collects objects and closes them together on the main thread. SavedStateViewModelFactory
 * registers closeAll on each ViewModel it creates.
 */
package com.syremex.keyboard.sdk.viewmodel3;

import android.os.Looper;

import com.syremex.keyboard.sdk.callbacks.CommonHelpers;
import com.syremex.keyboard.sdk.di.Logger2;

import java.util.HashSet;
import java.util.Iterator;

public final class CloseableRegistry {
    /**
     * A HashSet, so an object added twice is held once and closing order is unspecified.
     */
    public final HashSet closeables = new HashSet<>();

    public final void closeAll() {
        // The main thread is looked up lazily and cached in the shared Logger2.mainThread field.
        if (Logger2.mainThread == null) {
            Logger2.mainThread = Looper.getMainLooper().getThread();
        }
        // A call from any other thread throws before anything is closed.
        if (Thread.currentThread() != Logger2.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = this.closeables.iterator();
        // Each registered entry is closed in turn.
        while (iterator.hasNext()) {
            Object next = iterator.next();
            CommonHelpers.checkType(next);
            // Entries that are not AutoCloseable are skipped without error.
            if (next instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) next).close();
                } catch (Exception e) {
                    // A failing close is rethrown wrapped, which ends the loop and leaves later
                    // entries unclosed.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
