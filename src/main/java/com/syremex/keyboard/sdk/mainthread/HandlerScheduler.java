/*
 * RxJava Scheduler that runs work on the thread of one Android Handler. createWorker returns a
 * HandlerWorker with asynchronous messages turned off. scheduleDirect posts a ScheduledRunnable as
 * a delayed Message and returns that same object as the Disposable, so the caller can pull it from
 * the queue.
 */
package com.syremex.keyboard.sdk.mainthread;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Scheduler.Worker;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override // com.syremex.keyboard.sdk.rx.Scheduler
    public Worker createWorker() {
        return new HandlerWorker(this.handler, false);
    }

    @Override // com.syremex.keyboard.sdk.rx.Scheduler
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        }
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
        // The delay is converted to milliseconds, so a sub-millisecond delay becomes 0. This
        // message carries no obj tag, so disposing any HandlerWorker never removes it.
        this.handler.sendMessageDelayed(Message.obtain(this.handler, scheduledRunnable), timeUnit.toMillis(delay));
        return scheduledRunnable;
    }
}
