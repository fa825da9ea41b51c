package com.syremex.keyboard.sdk.single;

import com.syremex.keyboard.sdk.rx.ObservableSource2;
import com.syremex.keyboard.sdk.rx.Observer2;
import com.syremex.keyboard.sdk.rx.Scheduler;
import com.syremex.keyboard.sdk.disposables.Disposable;
import com.syremex.keyboard.sdk.disposables.SequentialDisposable;
import com.syremex.keyboard.sdk.disposal.DisposableHelper;

public final class SwitchSingleObservable extends ObservableSource2 {
    public final int kind;
    public final ObservableSource2 source;
    public final Scheduler scheduler;

    public SwitchSingleObservable(ObservableSource2 source, Scheduler scheduler, int i) {
        this.kind = i;
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override // com.syremex.keyboard.sdk.rx.ObservableSource2
    public final void subscribeActual(Observer2 observer) {
        int i = this.kind;
        ObservableSource2 source = this.source;
        Scheduler scheduler = this.scheduler;
        // Kind 0 moves delivery of results onto the scheduler. Every other kind moves the
        // subscription itself onto the scheduler.
        switch (i) {
            case 0:
                source.subscribe(new SingleCreateEmitter(observer, scheduler));
                return;
            default:
                SwitchObserver switchObserver = new SwitchObserver(source, observer);
                // onSubscribe runs on the calling thread before scheduling, so the observer can
                // dispose before the source is subscribed.
                observer.onSubscribe(switchObserver);
                Disposable disposable = scheduler.scheduleDirect(switchObserver);
                SequentialDisposable sequentialDisposable = switchObserver.task;
                // This only forces a NullPointerException if task is null.
                sequentialDisposable.getClass();
                // Storing the scheduled work in task means disposing the observer also cancels a
                // subscribe that has not run yet.
                DisposableHelper.replace(sequentialDisposable, disposable);
                return;
        }
    }
}
