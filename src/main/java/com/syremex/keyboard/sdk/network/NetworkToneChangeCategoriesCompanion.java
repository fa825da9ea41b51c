/*
 * Returns NetworkToneChangeCategoriesSerializer.INSTANCE from serializer(), so callers get that
 * serializer through this companion object.
 */
package com.syremex.keyboard.sdk.network;

import org.jetbrains.annotations.NotNull;

public final class NetworkToneChangeCategoriesCompanion {
    @NotNull
    public final com.syremex.keyboard.sdk.eq.b serializer() {
        return NetworkToneChangeCategoriesSerializer.INSTANCE;
    }
}
