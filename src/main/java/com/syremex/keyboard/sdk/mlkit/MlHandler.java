/*
 * Lazily starts one background handler thread shared by the whole process and exposes a handler
 * bound to its looper. Callables are wrapped with a fresh result callback and posted there through
 * the executor.
 */
package com.syremex.keyboard.sdk.mlkit;

import android.os.HandlerThread;
import android.os.Looper;

import com.syremex.keyboard.sdk.analytics2.TaskRunnable;
import com.syremex.keyboard.sdk.handlers.LooperHandler;
import com.syremex.keyboard.sdk.tasks.ResultCallback;

import java.util.concurrent.Callable;

public final class MlHandler {
    public static MlHandler instance;
    public static final Object lock = new Object();
    public final LooperHandler handler;

    public MlHandler(Looper looper) {
        this.handler = new LooperHandler(looper, 1);
    }

    public static MlHandler getInstance() {
        // Holding the lock across both the null check and the creation keeps concurrent first
        // callers from starting two threads.
        synchronized (lock) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                // The thread must be started before getLooper is called, because getLooper returns
                // no looper for a thread that is not running.
                handlerThread.start();
                instance = new MlHandler(handlerThread.getLooper());
            }
            return instance;
        }
    }

    public static void execute(Callable callable) {
        ResultCallback callback = new ResultCallback();
        MlExecutor.INSTANCE.execute(new TaskRunnable(callable, callback, 11));
    }
}
