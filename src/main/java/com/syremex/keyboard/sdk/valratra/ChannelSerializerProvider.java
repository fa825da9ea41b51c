/*
 * Returns the single AuthenticationSerializer instance on every call; the provider itself holds no
 * state.
 */
package com.syremex.keyboard.sdk.valratra;

import com.syremex.keyboard.sdk.eq.ExtensionField;

import org.jetbrains.annotations.NotNull;

public final class ChannelSerializerProvider {
    public ChannelSerializerProvider() {
    }

    @NotNull
    public final ExtensionField serializer() {
        return AuthenticationSerializer.INSTANCE;
    }
}
