package com.syremex.keyboard.sdk.remoteconfig;

/**
 * Carries load's suspended state between resumptions. Each resume calls load again with this same
 * object.
 */
public final class LoadContinuation extends com.syremex.keyboard.sdk.cp.c {
    public ConfigLoader L$0;
    public Object result;
    public final ConfigLoader this$0;
    public int label;

    public LoadContinuation(ConfigLoader loader, com.syremex.keyboard.sdk.ap.a completion) {
        super(completion);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
