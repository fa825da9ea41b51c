/*
 * Returns ThemeConfigSerializer.INSTANCE as a KSerializer; the static field is read on each call.
 */
package com.syremex.keyboard.sdk.datastore2;

import com.syremex.keyboard.sdk.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ThemeConfigSerializers {

    @NotNull
    public final KSerializer serializer() {
        return ThemeConfigSerializer.INSTANCE;
    }
}
