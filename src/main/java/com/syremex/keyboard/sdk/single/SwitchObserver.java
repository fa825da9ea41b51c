package com.syremex.keyboard.sdk.single;

import com.syremex.keyboard.sdk.rx.ObservableSource2;
import com.syremex.keyboard.sdk.rx.Observer2;
import com.syremex.keyboard.sdk.disposables.Disposable;
import com.syremex.keyboard.sdk.disposables.SequentialDisposable;
import com.syremex.keyboard.sdk.disposal.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The reference holds the upstream disposable, and task holds the scheduled subscribe. dispose()
 * cancels both.
 */
public final class SwitchObserver extends AtomicReference implements Observer2, Disposable, Runnable {
    public final Observer2 downstream;
    public final ObservableSource2 source;
    public final SequentialDisposable task;

    public SwitchObserver(ObservableSource2 source, Observer2 observer) {
        this.downstream = observer;
        this.source = source;
        this.task = new SequentialDisposable();
    }

    @Override // com.syremex.keyboard.sdk.disposables.Disposable
    public void dispose() {
        DisposableHelper.dispose(this);
        this.task.dispose();
    }

    @Override // com.syremex.keyboard.sdk.disposables.Disposable
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override // com.syremex.keyboard.sdk.rx.Observer2
    public void onSubscribe(Disposable disposable) {
        // Nothing is forwarded downstream here, because SwitchSingleObservable already passed this
        // observer to downstream.onSubscribe.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override // com.syremex.keyboard.sdk.rx.Observer2
    public void onSuccess(Object obj) {
        // Signals go straight to downstream on whatever thread the source uses.
        this.downstream.onSuccess(obj);
    }

    @Override // com.syremex.keyboard.sdk.rx.Observer2
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override // java.lang.Runnable
    public void run() {
        // This runs on the scheduler's thread, which is what moves the subscription off the
        // caller.
        this.source.subscribe(this);
    }
}
