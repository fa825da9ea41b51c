package com.syremex.keyboard.sdk.lifecycle;

import com.syremex.keyboard.sdk.arch.LifecycleEvent;
import com.syremex.keyboard.sdk.arch.OnLifecycleEvent;
import com.syremex.keyboard.sdk.arch.ViewTarget;

import java.io.Closeable;

public interface ManagedCloseable extends Closeable, ViewTarget {
    /**
     * Runs on ON_DESTROY. This override declares no IOException, unlike Closeable.close.
     */
    @Override
    @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
    void close();
}
