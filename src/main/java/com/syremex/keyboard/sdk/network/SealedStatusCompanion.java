package com.syremex.keyboard.sdk.network;

import org.jetbrains.annotations.NotNull;

public final class SealedStatusCompanion {
    @NotNull
    public final com.syremex.keyboard.sdk.eq.b serializer() {
        // Reads the lazy value on SealedStatus, so the factory runs on first access only.
        return (com.syremex.keyboard.sdk.eq.b) SealedStatus.serializerLazy.getValue();
    }
}
