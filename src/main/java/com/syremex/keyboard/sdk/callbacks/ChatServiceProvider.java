package com.syremex.keyboard.sdk.callbacks;

/**
 * Returns a new instance on every get() call.
 */
public final class ChatServiceProvider implements com.syremex.keyboard.sdk.vo.a {
    @Override
    public final Object get() {
        return new com.syremex.keyboard.sdk.pm.h();
    }
}
