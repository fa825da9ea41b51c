/*
 * Single whose kind decides what runs on the scheduler. Kind 0 delivers the source's result
 * through a SingleCreateEmitter that signals on the scheduler, and any other kind subscribes to
 * the source on the scheduler through a SwitchObserver.
 */
package com.syremex.keyboard.sdk.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SwitchSingleObservable extends Single {
    public final int kind;
    public final Single source;
    public final Scheduler scheduler;

    public SwitchSingleObservable(Single source, Scheduler scheduler, int i) {
        this.kind = i;
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override // com.syremex.keyboard.sdk.rx.Single
    public final void subscribeActual(SingleObserver observer) {
        int i = this.kind;
        Single source = this.source;
        Scheduler scheduler = this.scheduler;
        switch (i) {
            case 0:
                source.subscribe(new SingleCreateEmitter(observer, scheduler));
                return;
            default:
                SwitchObserver switchObserver = new SwitchObserver(source, observer);
                // The downstream gets the disposable before anything is scheduled, so it can
                // cancel even before the task starts.
                observer.onSubscribe(switchObserver);
                Disposable disposable = scheduler.scheduleDirect(switchObserver);
                SequentialDisposable sequentialDisposable = switchObserver.task;
                sequentialDisposable.getClass();
                // replace stores the scheduled task in task; if dispose has already run, replace
                // disposes the new task instead, which cancels a pending subscription to the
                // source.
                DisposableHelper.replace(sequentialDisposable, disposable);
                return;
        }
    }
}
