/*
 * Closeable that is also a lifecycle observer, so once registered its close runs when the owner
 * emits ON_DESTROY.
 */
package com.syremex.keyboard.sdk.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface ManagedCloseable extends Closeable, LifecycleObserver {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
