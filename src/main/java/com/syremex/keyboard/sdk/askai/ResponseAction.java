package com.syremex.keyboard.sdk.askai;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import com.syremex.keyboard.sdk.proto.o4;

import org.jetbrains.annotations.NotNull;

/**
 * Each action pairs a string resource for its title with an icon resource. Declaration order fixes
 * ordinal() and the order of getEntries().
 */
public enum ResponseAction {
    ReGenerate(R.string.regenerate_response, com.syremex.keyboard.sdk.theme.IconRes.regenerate),
    Good(R.string.good_response, com.syremex.keyboard.sdk.theme.IconRes.good),
    Bad(R.string.bad_response, com.syremex.keyboard.sdk.theme.IconRes.bad),
    Share(R.string.share, com.syremex.keyboard.sdk.theme.IconRes.share),
    Copy(R.string.copy, com.syremex.keyboard.sdk.theme.IconRes.copy);

    /**
     * This is built once from values() at class init, and getEntries returns the same object each
     * time.
     */
    private static final com.syremex.keyboard.sdk.dp.a $ENTRIES = o4.k(values());
    private final int icon;
    private final int title;

    ResponseAction(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    @NotNull
    public static com.syremex.keyboard.sdk.dp.a getEntries() {
        return $ENTRIES;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }
}
