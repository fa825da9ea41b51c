/*
 * Scheduler.Worker that queues tasks on one Handler. It tags each Message with the worker itself
 * as obj, so dispose can drop every pending message at once through removeCallbacksAndMessages.
 * The disposed flag is volatile so that a dispose on one thread is seen by schedule on another.
 */
package com.syremex.keyboard.sdk.mainthread;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.core.Scheduler.Worker;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Worker {
    public final boolean async;
    public volatile boolean disposed;
    public final Handler handler;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override // com.syremex.keyboard.sdk.rx.Worker
    public void dispose() {
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override // com.syremex.keyboard.sdk.rx.Worker
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override // com.syremex.keyboard.sdk.rx.Worker
    public Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        }
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        // A disposed worker accepts no work and returns the shared empty Disposable instead of
        // throwing.
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
        Message message = Message.obtain(this.handler, scheduledRunnable);
        // This tag is what lets dispose find the message; an untagged message would survive
        // disposal and still run.
        message.obj = this;
        // Asynchronous messages are not held back by Looper sync barriers; workers created by
        // HandlerScheduler pass false here.
        if (this.async) {
            message.setAsynchronous(true);
        }
        this.handler.sendMessageDelayed(message, timeUnit.toMillis(delay));
        // Checked again after posting: if dispose ran between the first check and
        // sendMessageDelayed, the message was queued after the removal, so it is removed here and
        // an empty Disposable is returned.
        if (!this.disposed) {
            return scheduledRunnable;
        }
        this.handler.removeCallbacks(scheduledRunnable);
        return EmptyDisposable.INSTANCE;
    }
}
