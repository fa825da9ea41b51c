package com.syremex.keyboard.sdk.valratra;

import com.syremex.keyboard.sdk.collect.ExtendedList;
import com.syremex.keyboard.sdk.proto.CertificateCleaner;

import org.jetbrains.annotations.NotNull;

public enum ResponseChoice {
    /**
     * Titles carry an emoji prefix and are display text, so identify choices by constant, not by
     * title.
     */
    Interested("✅ Interested"),
    Considering("🤔 Considering"),
    Decline("⛔ Decline");

    /**
     * Built once from values(), so the entries keep declaration order: Interested, Considering,
     * Decline.
     */
    private static final ExtendedList entries = CertificateCleaner.toEntries(values());
    @NotNull
    private final String title;

    private ResponseChoice(String str) {
        this.title = str;
    }

    @NotNull
    public static ExtendedList getEntries() {
        return entries;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }
}
