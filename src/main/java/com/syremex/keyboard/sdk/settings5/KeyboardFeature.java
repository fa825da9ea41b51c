/*
 * Lists seven keyboard features in declaration order; ENTRIES is built once from values(), so
 * getEntries returns the same EnumEntries list on every call.
 */
package com.syremex.keyboard.sdk.settings5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum KeyboardFeature {
    AutoCorrection,
    Suggestion,
    Capitalization,
    SpacePeriod,
    GlideTyping,
    SwipeSpace,
    Haptic;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
