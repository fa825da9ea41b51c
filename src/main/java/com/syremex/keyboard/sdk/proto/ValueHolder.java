package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.registry.ExtensionRegistry;

public final class ValueHolder {
    public int tag;
    public long position;
    public Object cachedValue;
    public final Object source;

    public ValueHolder(ExtensionRegistry source) {
        source.getClass();
        this.source = source;
    }
    public ValueHolder(EmptyRegistry source) {
        source.getClass();
        this.source = source;
    }
}
