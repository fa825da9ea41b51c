package com.syremex.keyboard.sdk.remoteconfig;

public final class ProcessContinuation extends com.syremex.keyboard.sdk.cp.c {
    public Object result;
    public final ConfigProcessor this$0;
    public int label;

    public ProcessContinuation(ConfigProcessor processor, com.syremex.keyboard.sdk.ap.a completion) {
        super(completion);
        this.this$0 = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Resuming passes null for both leading arguments, so process must not read them on that
        // path.
        return this.this$0.process(null, null, this);
    }
}
