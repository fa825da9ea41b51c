/*
 * Builds two enum-entry lists once at class load. settingTypes holds every MainMenuItem constant
 * and menuActions every AboutItem constant, each in declaration order.
 */
package com.syremex.keyboard.sdk.settings3;

import com.syremex.keyboard.sdk.dots.AboutItem;
import com.syremex.keyboard.sdk.dots.MainMenuItem;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class SettingsOptions {
    public static final EnumEntries menuActions;
    public static final EnumEntries settingTypes;

    static {
        EnumEntries entries = EnumEntriesKt.enumEntries(MainMenuItem.values());
        settingTypes = entries;
        menuActions = EnumEntriesKt.enumEntries(AboutItem.values());
    }
}
