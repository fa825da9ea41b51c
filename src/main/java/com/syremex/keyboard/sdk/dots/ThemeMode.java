package com.syremex.keyboard.sdk.dots;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import com.syremex.keyboard.sdk.collect.ExtendedList;
import com.syremex.keyboard.sdk.proto.CertificateCleaner;

import org.jetbrains.annotations.NotNull;

/**
 * Three theme choices, each with a title string id. SwitchMaps keys a table on these ordinals.
 */
public enum ThemeMode {
    FOLLOW_SYSTEM(R.string.system_default),
    LIGHT(R.string.light),
    DARK(R.string.dark);

    private static final ExtendedList entries = CertificateCleaner.entriesOf(values());
    private final int title;

    ThemeMode(int title) {
        this.title = title;
    }

    @NotNull
    public static ExtendedList getEntries() {
        return entries;
    }

    public final int getTitle() {
        return this.title;
    }
}
