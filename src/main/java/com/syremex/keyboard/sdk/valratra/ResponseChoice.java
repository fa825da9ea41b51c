/*
 * Three response options, each with a display title that begins with an emoji. getEntries returns
 * an EnumEntries list built once from values() when the class initializes, and the same list is
 * reused on every call.
 */
package com.syremex.keyboard.sdk.valratra;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ResponseChoice {
    Interested("✅ Interested"),
    Considering("🤔 Considering"),
    Decline("⛔ Decline");

    private static final EnumEntries<ResponseChoice> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String title;

    private ResponseChoice(String str) {
        this.title = str;
    }

    @NotNull
    public static EnumEntries<ResponseChoice> getEntries() {
        return entries;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }
}
