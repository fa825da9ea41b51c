/*
 * Defines the entries of a main menu, each with Android string resource ids for a title and a
 * subtitle and a MenuIcon built from an IconRes constant. getEntries yields them in declaration
 * order, and the getters hand the ids and icon to the code that draws each row.
 */
package com.syremex.keyboard.sdk.dots;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.syremex.keyboard.sdk.theme.IconRes;
import com.syremex.keyboard.sdk.theme.MenuIcon;

import org.jetbrains.annotations.NotNull;

public enum MainMenuItem {
    KeyboardSetting(R.string.keyboard_setting, R.string.keyboard_setting_subtitle, new MenuIcon(IconRes.KEYBOARD)),
    Language(R.string.keyboard_languages, R.string.languages_subtitle, new MenuIcon(IconRes.LANGUAGES)),
    KeyboardTheme(R.string.keyboard_theme, R.string.keyboard_theme_subtitle, new MenuIcon(IconRes.KEYBOARD_THEME)),
    /**
     * Subscription passes the same id for title and subtitle, so both lines of its row resolve to
     * the same text.
     */
    Subscription(R.string.subscription_type, R.string.subscription_type, new MenuIcon(IconRes.SUBSCRIPTION));

    /**
     * Filled once at class load from values(), so its order is the constant order above.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int subtitle;
    private final int title;

    @NotNull
    private final MenuIcon icon;

    MainMenuItem(int title, int subtitle, MenuIcon menuIcon) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = menuIcon;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final MenuIcon getIcon() {
        return this.icon;
    }

    public final int getSubtitle() {
        return this.subtitle;
    }

    public final int getTitle() {
        return this.title;
    }
}
