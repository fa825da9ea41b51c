package com.syremex.keyboard.sdk.reactive;

import com.syremex.keyboard.sdk.disposable.Disposable;
import com.syremex.keyboard.sdk.exceptions.OnErrorNotImplemented;
import com.syremex.keyboard.sdk.helpers.DisposableHelper;
import com.syremex.keyboard.sdk.observers.CompletableObserver;
import com.syremex.keyboard.sdk.en.ColorMath;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps only the upstream disposable, and completion runs no action.
 */
public final class ErrorIgnoringObserver extends AtomicReference implements CompletableObserver, Disposable {
    @Override
    public final void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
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
        lazySet(DisposableHelper.DISPOSED);
        // Errors are not dropped. Each is wrapped in OnErrorNotImplemented and reported after the
        // reference is marked DISPOSED.
        ColorMath.reportError(new OnErrorNotImplemented(error));
    }
}
