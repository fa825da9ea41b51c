/*
 * Receives the upstream Single's outcome, stores it, and delivers it to the downstream observer
 * from a task run on the given scheduler. The AtomicReference it extends holds first the upstream
 * disposable and then the scheduled task, so dispose cancels whichever one is current.
 */
package com.syremex.keyboard.sdk.single;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleCreateEmitter extends AtomicReference implements SingleObserver, Disposable, Runnable {
    public final SingleObserver downstream;
    public Throwable error;
    public final Scheduler scheduler;
    public Object value;

    public SingleCreateEmitter(SingleObserver observer, Scheduler scheduler) {
        this.downstream = observer;
        this.scheduler = scheduler;
    }

    @Override // com.syremex.keyboard.sdk.disposables.Disposable
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // com.syremex.keyboard.sdk.disposables.Disposable
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override // com.syremex.keyboard.sdk.rx.SingleObserver
    public void onSubscribe(Disposable disposable) {
        // setOnce accepts only the first disposable, and only then is the downstream handed this
        // emitter, which it can dispose.
        if (DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override // com.syremex.keyboard.sdk.rx.SingleObserver
    public void onSuccess(Object obj) {
        this.value = obj;
        // replace swaps in the scheduled task without disposing the finished upstream; if this was
        // already disposed, the new task is disposed rather than kept.
        DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override // com.syremex.keyboard.sdk.rx.SingleObserver
    public void onError(Throwable error) {
        this.error = error;
        DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override // java.lang.Runnable
    public void run() {
        Throwable error = this.error;
        SingleObserver observer = this.downstream;
        // The error field alone decides the path, so a success whose value is null still reaches
        // onSuccess.
        if (error != null) {
            observer.onError(error);
        } else {
            observer.onSuccess(this.value);
        }
    }
}
