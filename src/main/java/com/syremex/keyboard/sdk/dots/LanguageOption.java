/*
 * Lists the language choices, each with an Android string resource id for its display name and a
 * locale code string; getEntries returns them in declaration order.
 */
package com.syremex.keyboard.sdk.dots;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LanguageOption {
    English(R.string.english, "en"),
    Arabic(R.string.arabic, "ar"),
    /**
     * The locale values are two-letter language codes; Indonesian uses "in", so a lookup that
     * compares against "id" will not find it.
     */
    Indonesian(R.string.indonesian, "in"),
    Portuguese(R.string.portuguese, "pt"),
    Russian(R.string.russian, "ru");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String locale;
    private final int title;

    LanguageOption(int title, String locale) {
        this.title = title;
        this.locale = locale;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getLocale() {
        return this.locale;
    }

    public final int getTitle() {
        return this.title;
    }
}
