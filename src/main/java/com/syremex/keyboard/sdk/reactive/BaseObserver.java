package com.syremex.keyboard.sdk.reactive;

import com.syremex.keyboard.sdk.disposable.Disposable;
import com.syremex.keyboard.sdk.helpers.DisposableHelper;
import com.syremex.keyboard.sdk.observers.Observer;
import com.syremex.keyboard.sdk.en.ColorMath;
import com.syremex.keyboard.sdk.queue.FusibleBuffer;

/**
 * Sits between upstream and a downstream Observer. Downstream receives this object, not the
 * upstream disposable.
 */
public abstract class BaseObserver implements Observer, FusibleBuffer {
    public final Observer downstream;
    public boolean done;
    public Disposable upstream;
    public FusibleBuffer queueDisposable;
    public int sourceMode;

    public BaseObserver(Observer observer) {
        this.downstream = observer;
    }

    @Override
    public final void onComplete() {
        // done lets only the first terminal event through, so a later onComplete is dropped.
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            // queueDisposable is set only when upstream is a FusibleBuffer, and clear and isEmpty
            // depend on it.
            if (disposable instanceof FusibleBuffer) {
                this.queueDisposable = (FusibleBuffer) disposable;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void clear() {
        this.queueDisposable.clear();
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final boolean isEmpty() {
        return this.queueDisposable.isEmpty();
    }

    @Override
    public final boolean offer(Object value) {
        // Values come only from upstream, so offering one here is refused.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onError(Throwable error) {
        if (this.done) {
            // An error after termination is not sent downstream; it goes to ColorMath.reportError.
            ColorMath.reportError(error);
        } else {
            this.done = true;
            this.downstream.onError(error);
        }
    }
}
