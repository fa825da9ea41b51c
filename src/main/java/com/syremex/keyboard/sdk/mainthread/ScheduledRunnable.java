/*
 * Wraps a task posted to a Handler so it can be cancelled as a Disposable. dispose removes the
 * task from the Handler's queue, and run sends any Throwable from the task to
 * RxJavaPlugins.onError so it does not reach the Looper.
 */
package com.syremex.keyboard.sdk.mainthread;

import android.os.Handler;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ScheduledRunnable implements Runnable, Disposable {
    public volatile boolean disposed;
    public final Handler handler;
    public final Runnable task;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override // com.syremex.keyboard.sdk.disposables.Disposable
    public void dispose() {
        // Removal only affects a run that has not started yet; a task already running finishes,
        // and run itself never checks disposed.
        this.handler.removeCallbacks(this);
        this.disposed = true;
    }

    @Override // com.syremex.keyboard.sdk.disposables.Disposable
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            this.task.run();
        } catch (Throwable throwable) {
            RxJavaPlugins.onError(throwable);
        }
    }
}
