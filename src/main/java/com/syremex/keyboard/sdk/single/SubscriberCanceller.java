/*
 * Subscription that links an upstream disposable to a downstream, relaying errors and turning
 * cancel into disposal of the upstream.
 */
package com.syremex.keyboard.sdk.single;

import com.syremex.keyboard.sdk.subscriptions.BasicQueueSubscription;
import com.syremex.keyboard.sdk.rx.Observer2;
import com.syremex.keyboard.sdk.disposables.Disposable;
import com.syremex.keyboard.sdk.disposal.DisposableHelper;

public final class SubscriberCanceller extends BasicQueueSubscription implements Observer2 {
    public Disposable upstream;

    @Override // com.syremex.keyboard.sdk.subscriptions.BasicQueueSubscription
    public void cancel() {
        set(4);
        this.value = null;
        this.upstream.dispose();
    }

    @Override // com.syremex.keyboard.sdk.rx.Observer2
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override // com.syremex.keyboard.sdk.rx.Observer2
    public void onSubscribe(Disposable disposable) {
        // Upstream is recorded, and the downstream receives this object, only when validate
        // accepts the pair.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    protected SubscriberCanceller() {
        super(null);
    }
}
