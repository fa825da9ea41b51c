/*
 * Returns the single UpdatesSerializer instance on every call; the provider itself holds no state.
 */
package com.syremex.keyboard.sdk.valratra;

import com.syremex.keyboard.sdk.eq.ExtensionField;

import org.jetbrains.annotations.NotNull;

public final class SessionSerializerProvider {
    public SessionSerializerProvider() {
    }

    @NotNull
    public final ExtensionField serializer() {
        return UpdatesSerializer.INSTANCE;
    }
}
