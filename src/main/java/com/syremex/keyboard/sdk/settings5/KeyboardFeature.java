package com.syremex.keyboard.sdk.settings5;

import com.syremex.keyboard.sdk.collect.ExtendedList;
import com.syremex.keyboard.sdk.proto.CertificateCleaner;

import org.jetbrains.annotations.NotNull;

public enum KeyboardFeature {
    AutoCorrection,
    Suggestion,
    Capitalization,
    SpacePeriod,
    GlideTyping,
    SwipeSpace,
    Haptic;

    /**
     * Built once from values(); entries keep declaration order, so a new constant appears where it
     * is declared.
     */
    private static final ExtendedList ENTRIES = CertificateCleaner.entriesOf(values());

    @NotNull
    public static ExtendedList getEntries() {
        return ENTRIES;
    }
}
