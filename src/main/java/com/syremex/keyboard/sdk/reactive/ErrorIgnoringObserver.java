/*
 * Subscribes to a completable without callbacks, keeping only the upstream disposable so the
 * subscription can be cancelled. Completion just marks the reference DISPOSED; after that,
 * isDisposed returns true and dispose has nothing left to cancel.
 */
package com.syremex.keyboard.sdk.reactive;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorIgnoringObserver extends AtomicReference implements CompletableObserver, Disposable {
    @Override
    public final void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Only the first disposable is kept; RxJava's setOnce disposes a later one and reports a
        // protocol violation unless this reference is already disposed.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onError(Throwable error) {
        // Marked first, so isDisposed already returns true when the global handler runs.
        lazySet(DisposableHelper.DISPOSED);
        // Errors are not dropped. Each is wrapped in OnErrorNotImplementedException and reported after the
        // reference is marked DISPOSED.
        RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
    }
}
