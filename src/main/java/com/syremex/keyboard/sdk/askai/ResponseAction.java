/*
 * Lists the five actions offered on an AI response, each pairing a string resource for its label
 * with an icon resource.
 */
package com.syremex.keyboard.sdk.askai;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ResponseAction {
    ReGenerate(R.string.regenerate_response, com.syremex.keyboard.sdk.theme.IconRes.RE_GENERATE),
    Good(R.string.good_response, com.syremex.keyboard.sdk.theme.IconRes.GOOD_RESPONSE),
    Bad(R.string.bad_response, com.syremex.keyboard.sdk.theme.IconRes.BAD_RESPONSE),
    Share(R.string.share, com.syremex.keyboard.sdk.theme.IconRes.SHARE),
    Copy(R.string.copy, com.syremex.keyboard.sdk.theme.IconRes.COPY_ASK_AI);

    /**
     * Built once from values(), so entries follow declaration order: ReGenerate, Good, Bad, Share,
     * Copy.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int icon;
    private final int title;

    /**
     * Arguments arrive title first, then icon, matching each constant's R.string then IconRes
     * pair.
     */
    ResponseAction(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }
}
