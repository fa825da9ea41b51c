/*
 * Returns the SealedStatus serializer from the shared lazy in SealedStatus, building it through
 * SealedSerializerFactory on first call.
 */
package com.syremex.keyboard.sdk.network;

import org.jetbrains.annotations.NotNull;

public final class SealedStatusCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) SealedStatus.serializerLazy.getValue();
    }
}
