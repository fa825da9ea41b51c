/*
 * Three theme choices: follow the system setting, light or dark. getEntries returns one cached
 * EnumEntries list.
 */
package com.syremex.keyboard.sdk.settings5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ThemeMode {
    FOLLOW_SYSTEM,
    LIGHT,
    DARK;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
