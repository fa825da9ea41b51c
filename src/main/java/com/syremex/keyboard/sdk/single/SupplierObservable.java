/*
 * Emits one result to an Observer2 in one of three ways chosen by kind: running a parse through an
 * Emitter, calling a Callable, or handing back the stored payload directly. Each path calls
 * onSubscribe before any value or error, and the type the payload must have depends on kind.
 */
package com.syremex.keyboard.sdk.single;

import co.quavinia.syremex.services.amazon.AmazonS3ContentProvider;

import com.syremex.keyboard.sdk.callbacks.TaskDispatcher;
import com.syremex.keyboard.sdk.threading.ThreadScheduler;
import com.syremex.keyboard.sdk.en.ColorMath;
import com.syremex.keyboard.sdk.closeables.CloseUtils;
import com.syremex.keyboard.sdk.compose.ComposeHelpers;
import com.syremex.keyboard.sdk.rx.ObservableSource2;
import com.syremex.keyboard.sdk.rx.Observer2;
import com.syremex.keyboard.sdk.proto.CertificateCleaner;
import com.syremex.keyboard.sdk.disposables.SequentialDisposable;
import com.syremex.keyboard.sdk.disposal.EmptyDisposable;
import com.syremex.keyboard.sdk.emitters.Emitter;

import java.util.concurrent.Callable;

public final class SupplierObservable extends ObservableSource2 {
    public final int kind;
    public final Object payload;

    public SupplierObservable(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // com.syremex.keyboard.sdk.rx.ObservableSource2
    public final void subscribeActual(Observer2 observer) {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                // Kind 0: the payload must be a TaskDispatcher whose own payload is the provider,
                // and the observer gets the emitter before the parse starts.
                Emitter emitter = new Emitter(observer, 2);
                observer.onSubscribe(emitter);
                try {
                    AmazonS3ContentProvider.triggerIdentityParse((AmazonS3ContentProvider) ((TaskDispatcher) obj).payload, emitter);
                    return;
                } catch (Throwable error) {
                    // A throw from triggerIdentityParse goes through throwIfFatal and then into
                    // the emitter instead of escaping subscribe.
                    CertificateCleaner.throwIfFatal(error);
                    emitter.signalError(error);
                    return;
                }
            case 1:
                ThreadScheduler threadScheduler = CloseUtils.emptyTask;
                // Kind 1: if the observer disposes this during onSubscribe, the callable is never
                // run.
                SequentialDisposable sequentialDisposable = new SequentialDisposable(threadScheduler);
                observer.onSubscribe(sequentialDisposable);
                if (!sequentialDisposable.isDisposed()) {
                    Object result;
                    try {
                        result = ((Callable) obj).call();
                        // The null check sits inside the try, so anything it throws takes the same
                        // error path as a failing call.
                        ComposeHelpers.requireNonNull(result, "The callable returned a null value");
                    } catch (Throwable error) {
                        CertificateCleaner.throwIfFatal(error);
                        // An error that comes after disposal goes to reportError instead of the
                        // observer.
                        if (sequentialDisposable.isDisposed()) {
                            ColorMath.reportError(error);
                            return;
                        } else {
                            observer.onError(error);
                            return;
                        }
                    }
                    // A result that arrives after disposal is dropped.
                    if (!sequentialDisposable.isDisposed()) {
                        observer.onSuccess(result);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Default kind: an empty disposable, then the payload at once as the success
                // value.
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onSuccess(obj);
                return;
        }
    }
}
