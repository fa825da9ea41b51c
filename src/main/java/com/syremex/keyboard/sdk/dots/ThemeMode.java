/*
 * Defines the three theme choices, each carrying an Android string resource id for its label;
 * getEntries returns them in declaration order.
 */
package com.syremex.keyboard.sdk.dots;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ThemeMode {
    /**
     * Ordinal order matters here: SwitchMaps maps FOLLOW_SYSTEM, LIGHT and DARK to case numbers 1,
     * 2 and 3 by ordinal.
     */
    FOLLOW_SYSTEM(R.string.system_default),
    LIGHT(R.string.light),
    DARK(R.string.dark);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int title;

    ThemeMode(int title) {
        this.title = title;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getTitle() {
        return this.title;
    }
}
