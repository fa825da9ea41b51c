/*
 * Returns NetworkAcceptTosSerializer.INSTANCE from serializer(), giving callers that serializer
 * through this companion object.
 */
package com.syremex.keyboard.sdk.network;

import org.jetbrains.annotations.NotNull;

public final class NetworkAcceptTosCompanion {
    @NotNull
    public final com.syremex.keyboard.sdk.eq.b serializer() {
        return NetworkAcceptTosSerializer.INSTANCE;
    }
}
