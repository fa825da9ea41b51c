/*
 * Two layout choices, DEFAULT and ANDROID; getEntries returns one cached EnumEntries list built
 * from values().
 */
package com.syremex.keyboard.sdk.settings5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LayoutType {
    DEFAULT,
    ANDROID;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
