/*
 * Returns NetworkConfigSerializer.INSTANCE from serializer(), so callers reach that serializer
 * through this companion.
 */
package com.syremex.keyboard.sdk.network;

import org.jetbrains.annotations.NotNull;

public final class NetworkConfigCompanion {
    @NotNull
    public final com.syremex.keyboard.sdk.eq.b serializer() {
        return NetworkConfigSerializer.INSTANCE;
    }
}
