/*
 * Returns NetworkChatRequestCompleteSerializer.INSTANCE from serializer(); SealedSerializerFactory
 * calls it to register this subclass's serializer.
 */
package com.syremex.keyboard.sdk.network;

import org.jetbrains.annotations.NotNull;

public final class NetworkChatRequestCompleteCompanion {
    @NotNull
    public final com.syremex.keyboard.sdk.eq.b serializer() {
        return NetworkChatRequestCompleteSerializer.INSTANCE;
    }
}
