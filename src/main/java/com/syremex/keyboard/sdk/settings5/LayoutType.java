package com.syremex.keyboard.sdk.settings5;

import com.syremex.keyboard.sdk.collect.ExtendedList;
import com.syremex.keyboard.sdk.proto.CertificateCleaner;

import org.jetbrains.annotations.NotNull;

public enum LayoutType {
    DEFAULT,
    ANDROID;

    /**
     * Built once from values(), so the list follows declaration order: DEFAULT, then ANDROID.
     */
    private static final ExtendedList ENTRIES = CertificateCleaner.entriesOf(values());

    @NotNull
    public static ExtendedList getEntries() {
        return ENTRIES;
    }
}
