/*
 * Observes a completable operation by running one callback on completion and another on error, and
 * also serves as a Disposable for cancelling it. The AtomicReference it extends holds the upstream
 * disposable, or the DISPOSED marker once a terminal signal has been handled. As a Consumer it
 * acts as a fallback error handler that reports each error wrapped in OnErrorNotImplemented.
 */
package com.syremex.keyboard.sdk.reactive;

import com.syremex.keyboard.sdk.callbacks.ConsumerAction;
import com.syremex.keyboard.sdk.disposable.Disposable;
import com.syremex.keyboard.sdk.exceptions.OnErrorNotImplemented;
import com.syremex.keyboard.sdk.functions.Action;
import com.syremex.keyboard.sdk.functions.Consumer;
import com.syremex.keyboard.sdk.helpers.DisposableHelper;
import com.syremex.keyboard.sdk.observers.CompletableObserver;
import com.syremex.keyboard.sdk.en.ColorMath;
import com.syremex.keyboard.sdk.proto.CertificateCleaner;
import com.syremex.keyboard.sdk.transition.DownloadTask;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackDisposable extends AtomicReference implements CompletableObserver, Disposable, Consumer {
    public final Action onComplete;
    public final Consumer onError;

    /**
     * The DownloadTask is stored as the completion Action and the ConsumerAction as the error
     * Consumer; neither is checked for null here.
     */
    public CallbackDisposable(DownloadTask downloadTask, ConsumerAction consumerAction) {
        this.onError = consumerAction;
        this.onComplete = downloadTask;
    }

    @Override
    public final void onComplete() {
        try {
            this.onComplete.run();
        } catch (Throwable error) {
            // A callback failure is first passed to CertificateCleaner.throwIfFatal and, if that
            // returns, reported through ColorMath.reportError instead of propagating to the
            // caller.
            CertificateCleaner.throwIfFatal(error);
            ColorMath.reportError(error);
        }
        // The marker is set only after the callback ran, so unless dispose was called earlier,
        // isDisposed still returns false while the callback executes.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
        // Values passed here must be Throwables; anything else fails the cast.
        ColorMath.reportError(new OnErrorNotImplemented(error));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The result of setOnce is ignored, so no callback runs here whatever it returns.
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
        try {
            this.onError.accept(error);
        } catch (Throwable failure) {
            CertificateCleaner.throwIfFatal(failure);
            ColorMath.reportError(failure);
        }
        // Same order as onComplete: error callback first, then the DISPOSED marker.
        lazySet(DisposableHelper.DISPOSED);
    }
}
