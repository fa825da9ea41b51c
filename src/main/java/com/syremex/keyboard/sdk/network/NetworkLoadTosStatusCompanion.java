package com.syremex.keyboard.sdk.network;

import org.jetbrains.annotations.NotNull;

public final class NetworkLoadTosStatusCompanion {
    @NotNull
    public final com.syremex.keyboard.sdk.eq.b serializer() {
        // Returns the shared NetworkLoadTosStatusSerializer.INSTANCE; nothing is created per call.
        return NetworkLoadTosStatusSerializer.INSTANCE;
    }
}
