/*
 * Returns NetworkAuthenticationSerializer.INSTANCE from serializer(), so callers get that
 * serializer through this companion.
 */
package com.syremex.keyboard.sdk.network;

import org.jetbrains.annotations.NotNull;

public final class NetworkAuthenticationCompanion {
    @NotNull
    public final com.syremex.keyboard.sdk.eq.b serializer() {
        return NetworkAuthenticationSerializer.INSTANCE;
    }
}
