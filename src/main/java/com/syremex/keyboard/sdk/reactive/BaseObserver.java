/*
 * Provides the shared plumbing of an RxJava intermediate observer sitting between an upstream
 * source and a downstream Observer. onSubscribe records the upstream and hands this object to the
 * downstream as its Disposable, so disposal and queue calls from below are routed back up. The
 * done flag guards terminal signals so the downstream sees at most one onComplete or onError.
 * Subclasses supply onNext and the queue methods requestFusion and poll.
 */
package com.syremex.keyboard.sdk.reactive;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.operators.QueueDisposable;

public abstract class BaseObserver implements Observer, QueueDisposable {
    public final Observer downstream;
    public boolean done;
    public Disposable upstream;
    public QueueDisposable queueDisposable;
    public int sourceMode;

    public BaseObserver(Observer observer) {
        this.downstream = observer;
    }

    @Override
    public final void onComplete() {
        // Once done is set by either terminal method, a late onComplete is dropped silently.
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate rejects a null disposable and a second subscription; in the second case RxJava
        // disposes the new one and reports a protocol violation, so upstream is set at most once.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            // queueDisposable is set only when upstream is a QueueDisposable, and clear and isEmpty
            // depend on it.
            if (disposable instanceof QueueDisposable) {
                this.queueDisposable = (QueueDisposable) disposable;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void clear() {
        this.queueDisposable.clear();
    }

    /**
     * Delegates straight to upstream, so dispose and isDisposed must not be called before
     * onSubscribe has stored it.
     */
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
        // Values reach this observer only through the Observer side; pushing through the queue
        // interface is refused with an exception.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onError(Throwable error) {
        // A second error after termination cannot reach the downstream, so it goes to RxJava's
        // global error handler instead of being lost.
        if (this.done) {
            RxJavaPlugins.onError(error);
        } else {
            this.done = true;
            this.downstream.onError(error);
        }
    }
}
