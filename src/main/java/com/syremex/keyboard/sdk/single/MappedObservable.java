package com.syremex.keyboard.sdk.single;

import com.syremex.keyboard.sdk.rx.ObservableSource2;
import com.syremex.keyboard.sdk.rx.Observer2;
import com.syremex.keyboard.sdk.reactive.ForwardingObserver;
import com.syremex.keyboard.sdk.functions.Consumer;

/**
 * kind only picks the mode handed to ForwardingObserver: kind 0 uses mode 1, and any other kind
 * uses mode 2. this is passed so that observer can reach mapper.
 */
public final class MappedObservable extends ObservableSource2 {
    public final int kind;
    public final Consumer mapper;
    public final ObservableSource2 source;

    public MappedObservable(ObservableSource2 source, Consumer consumer, int i) {
        this.kind = i;
        this.source = source;
        this.mapper = consumer;
    }

    @Override // com.syremex.keyboard.sdk.rx.ObservableSource2
    public final void subscribeActual(Observer2 observer) {
        int i = this.kind;
        ObservableSource2 source = this.source;
        switch (i) {
            case 0:
                source.subscribe(new ForwardingObserver(this, observer, 1));
                return;
            default:
                source.subscribe(new ForwardingObserver(this, observer, 2));
                return;
        }
    }
}
