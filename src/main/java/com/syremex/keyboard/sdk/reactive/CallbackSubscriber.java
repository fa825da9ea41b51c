/*
 * Subscribes to a stream with an onNext consumer and fixed defaults for error, completion and
 * subscription taken from CloseUtils. The AtomicReference it extends holds the upstream disposable
 * until a terminal event or dispose replaces it with the DISPOSED marker, and every callback
 * checks that marker first. A failure in onSubscribe or onNext is turned into an onError call, and
 * each terminal path marks DISPOSED before running its handler, so a later terminal signal is
 * dropped or reported.
 */
package com.syremex.keyboard.sdk.reactive;

import com.syremex.keyboard.sdk.actions.DefaultAction;
import com.syremex.keyboard.sdk.callbacks.ConsumerAction;
import com.syremex.keyboard.sdk.defaults.DefaultConsumer;
import com.syremex.keyboard.sdk.disposable.Disposable;
import com.syremex.keyboard.sdk.exceptions.CompositeException;
import com.syremex.keyboard.sdk.functions.Action;
import com.syremex.keyboard.sdk.functions.Consumer;
import com.syremex.keyboard.sdk.helpers.DisposableHelper;
import com.syremex.keyboard.sdk.observers.Observer;
import com.syremex.keyboard.sdk.en.ColorMath;
import com.syremex.keyboard.sdk.proto.CertificateCleaner;
import com.syremex.keyboard.sdk.util.CloseUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackSubscriber extends AtomicReference implements Observer, Disposable {
    public final Action onComplete;
    public final Consumer onError;
    public final Consumer onNext;
    public final Consumer onSubscribe;

    /**
     * Only onNext is configurable; the error, completion and subscribe handlers always come from
     * CloseUtils constants.
     */
    public CallbackSubscriber(ConsumerAction consumerAction) {
        DefaultConsumer errorConsumer = CloseUtils.ERROR_CONSUMER;
        DefaultAction completeAction = CloseUtils.DEFAULT_ACTION;
        DefaultConsumer subscribeConsumer = CloseUtils.DEFAULT_CONSUMER;
        this.onNext = consumerAction;
        this.onError = errorConsumer;
        this.onComplete = completeAction;
        this.onSubscribe = subscribeConsumer;
    }

    @Override
    public final void onComplete() {
        if (isDisposed()) {
            return;
        }
        // Marked disposed before the action runs, so an onError or onComplete arriving from inside
        // the action is treated as a late signal.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onComplete.run();
        } catch (Throwable error) {
            CertificateCleaner.throwIfFatal(error);
            ColorMath.reportError(error);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The subscribe consumer runs only when setOnce returns true for this disposable.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                this.onSubscribe.accept(this);
            } catch (Throwable error) {
                CertificateCleaner.throwIfFatal(error);
                // The upstream object is disposed directly, leaving this reference pointing at it,
                // so the following onError still sees isDisposed() false and delivers the failure
                // to the error consumer.
                disposable.dispose();
                onError(error);
            }
        }
    }

    @Override
    public final void onNext(Object value) {
        // Values arriving after dispose or a terminal event are dropped.
        if (isDisposed()) {
            return;
        }
        try {
            this.onNext.accept(value);
        } catch (Throwable error) {
            // After throwIfFatal returns, the same pattern as in onSubscribe applies: get() still
            // returns the upstream, which is disposed in place, so the onError below is not
            // skipped.
            CertificateCleaner.throwIfFatal(error);
            ((Disposable) get()).dispose();
            onError(error);
        }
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
        // A second terminal error, or one arriving after dispose, cannot reach the consumer and
        // goes to ColorMath.reportError instead.
        if (isDisposed()) {
            ColorMath.reportError(error);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onError.accept(error);
        } catch (Throwable failure) {
            CertificateCleaner.throwIfFatal(failure);
            // Both the original error and the consumer's failure are kept, e.g. an IOException
            // whose handler throws IllegalStateException is reported as one CompositeException
            // holding the two.
            ColorMath.reportError(new CompositeException(error, failure));
        }
    }
}
