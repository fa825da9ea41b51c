/*
 * Returns the single TextPreferencesDataSerializer instance on every call; the provider itself
 * holds no state.
 */
package com.syremex.keyboard.sdk.valratra;

import com.syremex.keyboard.sdk.eq.ExtensionField;

import org.jetbrains.annotations.NotNull;

public final class ScoreSerializerProvider {
    public ScoreSerializerProvider() {
    }

    @NotNull
    public final ExtensionField serializer() {
        return TextPreferencesDataSerializer.INSTANCE;
    }
}
