/*
 * Continuation for RemoteConfigProvider.fetchConfig that holds saved locals, the resume result and
 * a label; on resume it stores the result and calls fetchConfig with itself.
 */
package com.syremex.keyboard.sdk.remoteconfig;

public final class FetchContinuation extends com.syremex.keyboard.sdk.cp.c {
    public Object L$0;
    public com.syremex.keyboard.sdk.cq.a L$1;
    public Object result;
    public final RemoteConfigProvider this$0;
    public int label;

    public FetchContinuation(RemoteConfigProvider provider, com.syremex.keyboard.sdk.ap.a completion) {
        super(completion);
        this.this$0 = provider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result is set before re-entry, so fetchConfig sees the value it was resumed with.
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchConfig(this);
    }
}
