/*
 * Observes a Single in one of two shapes chosen by mode. In mode 0 it is a terminal observer: the
 * downstream and mapper slots hold the success and error Consumers, and the AtomicReference it
 * extends holds the upstream disposable until a signal replaces it with DISPOSED. In other modes
 * it is an intermediate step that hands itself to a downstream SingleObserver as the Disposable
 * and, on error, subscribes a ForwardingObserver in mode 0 to a fallback source. That observer
 * swaps the fallback's disposable into this reference, so dispose still reaches whichever source
 * is active.
 */
package com.syremex.keyboard.sdk.reactive;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import java.util.Objects;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicReference;

// Mode 0 calls success and error consumers; any other mode forwards to a downstream
// observer and on error switches to the source returned by the mapper function.
public final class ModeObserver extends AtomicReference implements SingleObserver, Disposable {
    public final int mode;
    public final Object downstream;
    public final Object mapper;

    /**
     * downstream and mapper are typed Object because their role depends on mode; each method casts
     * them, so a mismatched pair fails with ClassCastException at the first signal.
     */
    public ModeObserver(Object downstream, int mode, Object mapper) {
        super(null);
        this.mode = mode;
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 0:
                // Mode 0 has no downstream to notify, so the result of setOnce is not used.
                DisposableHelper.setOnce(this, disposable);
                return;
            default:
                // The downstream is given this observer rather than the raw upstream, so a later
                // switch to the fallback source stays cancellable through the same handle.
                if (DisposableHelper.setOnce(this, disposable)) {
                    ((SingleObserver) this.downstream).onSubscribe(this);
                    break;
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object value) {
        int currentMode = this.mode;
        Object target = this.downstream;
        switch (currentMode) {
            case 0:
                // Marked before the consumer runs, so isDisposed is true inside it; a throwing
                // consumer has no caller to reach and its failure goes to RxJava's global error
                // handler.
                lazySet(DisposableHelper.DISPOSED);
                try {
                    ((Consumer) target).accept(value);
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    RxJavaPlugins.onError(error);
                }
                break;
            default:
                ((SingleObserver) target).onSuccess(value);
                break;
        }
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
            default:
                DisposableHelper.dispose(this);
                break;
        }
    }

    @Override
    public final boolean isDisposed() {
        // Both branches test whether the held value is the DISPOSED marker; a reference still
        // holding a live upstream, or null before onSubscribe, reports false.
        switch (this.mode) {
            case 0:
                return get() == DisposableHelper.DISPOSED;
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public final void onError(Throwable error) {
        int currentMode = this.mode;
        Object handler = this.mapper;
        switch (currentMode) {
            case 0:
                lazySet(DisposableHelper.DISPOSED);
                try {
                    ((Consumer) handler).accept(error);
                } catch (Throwable failure) {
                    Exceptions.throwIfFatal(failure);
                    RxJavaPlugins.onError(new CompositeException(error, failure));
                }
                break;
            default:
                Object observer = this.downstream;
                SingleSource source;
                try {
                    // The mapper function turns the error into the SingleSource to continue with,
                    // which takes the place of the failed source.
                    Object next = ((Function) handler).apply(error);
                    // A null result counts as a mapper failure: requireNonNull throws
                    // NullPointerException here, which the catch wraps with the original error in
                    // a CompositeException for the downstream.
                    Objects.requireNonNull(next, "The nextFunction returned a null SingleSource.");
                    source = (SingleSource) next;
                } catch (Throwable failure) {
                    Exceptions.throwIfFatal(failure);
                    ((SingleObserver) observer).onError(new CompositeException(error, failure));
                    break;
                }
                // The fallback's success or error reaches the same downstream through
                // ForwardingObserver, and its disposable replaces this reference's content, so no
                // second onSubscribe reaches the downstream.
                source.subscribe(new ForwardingObserver(this, (SingleObserver) observer, 0));
                break;
        }
    }
}
