/*
 * Returns the shared TextPreferencesDataSerializer singleton as this companion's serializer.
 */
package com.syremex.keyboard.sdk.datastore2;

import com.syremex.keyboard.sdk.eq.b;
import org.jetbrains.annotations.NotNull;

public final class ThemeValueCompanion {
    @NotNull
    public final b serializer() {
        return TextPreferencesDataSerializer.INSTANCE;
    }
}
