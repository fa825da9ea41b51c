/*
 * Subscribes the source from inside run, so whichever thread runs this task performs the
 * subscription, and forwards the outcome straight to the downstream. It holds two disposables: the
 * upstream one in the AtomicReference it extends, and the scheduled run in task.
 */
package com.syremex.keyboard.sdk.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchObserver extends AtomicReference implements SingleObserver, Disposable, Runnable {
    public final SingleObserver downstream;
    public final Single source;
    public final SequentialDisposable task;

    public SwitchObserver(Single source, SingleObserver observer) {
        this.downstream = observer;
        this.source = source;
        this.task = new SequentialDisposable();
    }

    @Override // com.syremex.keyboard.sdk.disposables.Disposable
    public void dispose() {
        // Both are disposed, so cancelling works whether the source is already subscribed or the
        // scheduled run is still pending.
        DisposableHelper.dispose(this);
        this.task.dispose();
    }

    @Override // com.syremex.keyboard.sdk.disposables.Disposable
    public boolean isDisposed() {
        // Checks only the upstream slot, not task.
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override // com.syremex.keyboard.sdk.rx.SingleObserver
    public void onSubscribe(Disposable disposable) {
        // Only the first upstream disposable is kept; setOnce rejects any later one.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override // com.syremex.keyboard.sdk.rx.SingleObserver
    public void onSuccess(Object obj) {
        this.downstream.onSuccess(obj);
    }

    @Override // com.syremex.keyboard.sdk.rx.SingleObserver
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.source.subscribe(this);
    }
}
