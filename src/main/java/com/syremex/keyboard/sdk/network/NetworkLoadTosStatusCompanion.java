/*
 * Returns NetworkLoadTosStatusSerializer.INSTANCE, typed as KSerializer, for decoding and encoding
 * NetworkLoadTosStatus values.
 */
package com.syremex.keyboard.sdk.network;

import org.jetbrains.annotations.NotNull;

public final class NetworkLoadTosStatusCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return NetworkLoadTosStatusSerializer.INSTANCE;
    }
}
