/*
 * Single that subscribes to its source through a ForwardingObserver carrying this instance and the
 * downstream observer, with the stored kind choosing the forwarding mode.
 */
package com.syremex.keyboard.sdk.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import com.syremex.keyboard.sdk.reactive.ForwardingObserver;
import io.reactivex.rxjava3.functions.Consumer;

public final class MappedObservable extends Single {
    public final int kind;
    public final Consumer mapper;
    public final Single source;

    public MappedObservable(Single source, Consumer consumer, int i) {
        this.kind = i;
        this.source = source;
        this.mapper = consumer;
    }

    @Override // com.syremex.keyboard.sdk.rx.Single
    public final void subscribeActual(SingleObserver observer) {
        int i = this.kind;
        Single source = this.source;
        // Kind 0 becomes mode 1 and any other kind becomes mode 2; the source is subscribed afresh
        // for each downstream subscriber.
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
