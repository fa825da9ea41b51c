/*
 * Menu actions for the dropdown, each pairing a string resource id for its title with an IconRes
 * icon id; Copy is the only entry.
 */
package com.syremex.keyboard.sdk.askai;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import com.syremex.keyboard.sdk.theme.IconRes;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MenuAction {
    Copy(R.string.copy, IconRes.COPY_ASK_AI);

    /**
     * Built from values() during class initialisation, so getEntries returns the entries in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int title;
    private final int icon;

    private MenuAction(int i2, int i3) {
        this.title = i2;
        this.icon = i3;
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
