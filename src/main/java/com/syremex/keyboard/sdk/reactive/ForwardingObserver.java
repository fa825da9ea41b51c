/*
 * Relays a Single's signals to a downstream SingleObserver, adding a side step against a parent
 * object chosen by mode. ModeObserver uses mode 0 for its fallback source, passing itself as the
 * parent. Mode 1 on error and any mode above 1 on success cast the parent to MappedObservable and
 * call its mapper with the error or value. The mode is fixed at construction, so every signal
 * method branches on the same int.
 */
package com.syremex.keyboard.sdk.reactive;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.SingleObserver;
import com.syremex.keyboard.sdk.single.MappedObservable;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicReference;

// Mode 0 replaces the parent's disposable, mode 1 runs the parent's callback on error,
// any other mode runs it on success; all modes forward to the downstream observer.
public final class ForwardingObserver implements SingleObserver {
    public final int mode;
    public final SingleObserver downstream;
    public final Object parent;

    public ForwardingObserver(Object parent, SingleObserver singleObserver, int mode) {
        this.mode = mode;
        this.parent = parent;
        this.downstream = singleObserver;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        int currentMode = this.mode;
        SingleObserver observer = this.downstream;
        switch (currentMode) {
            case 0:
                // Mode 0 does not call downstream.onSubscribe: in ModeObserver's use the
                // downstream already holds the parent as its Disposable, so swapping the parent's
                // content to the new disposable lets disposing the parent cancel this source;
                // RxJava's replace disposes the new one if the parent is already disposed.
                DisposableHelper.replace((AtomicReference) this.parent, disposable);
                break;
            case 1:
                observer.onSubscribe(disposable);
                break;
            default:
                observer.onSubscribe(disposable);
                break;
        }
    }

    @Override
    public final void onSuccess(Object value) {
        int currentMode = this.mode;
        SingleObserver observer = this.downstream;
        switch (currentMode) {
            case 0:
                observer.onSuccess(value);
                break;
            case 1:
                observer.onSuccess(value);
                break;
            // The mapper runs before the downstream sees the value; if it throws, the downstream
            // gets onError instead and the break skips onSuccess.
            default:
                try {
                    ((MappedObservable) this.parent).mapper.accept(value);
                } catch (Throwable error) {
                    // Fatal errors are rethrown by Exceptions.throwIfFatal rather than sent
                    // downstream.
                    Exceptions.throwIfFatal(error);
                    observer.onError(error);
                    break;
                }
                observer.onSuccess(value);
                break;
        }
    }

    @Override
    public final void onError(Throwable error) {
        int currentMode = this.mode;
        SingleObserver observer = this.downstream;
        switch (currentMode) {
            case 0:
                observer.onError(error);
                // Returns directly because mode 0 passes the error through unchanged.
                return;
            case 1:
                // A mapper that returns normally leaves the error as it was; one that throws makes
                // the downstream receive a CompositeException holding the original error and the
                // new failure.
                try {
                    ((MappedObservable) this.parent).mapper.accept(error);
                    break;
                } catch (Throwable failure) {
                    Exceptions.throwIfFatal(failure);
                    error = new CompositeException(error, failure);
                    break;
                }
        }
        // Reached by every mode except 0; modes other than 0 and 1 forward the error untouched.
        observer.onError(error);
    }
}
