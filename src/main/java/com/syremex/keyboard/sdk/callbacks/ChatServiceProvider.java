/*
 * Provider that returns a brand new RetainedLifecycleImpl on every get and does no caching of its
 * own.
 */
package com.syremex.keyboard.sdk.callbacks;

public final class ChatServiceProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
