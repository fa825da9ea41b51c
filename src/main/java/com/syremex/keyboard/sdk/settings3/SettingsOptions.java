package com.syremex.keyboard.sdk.settings3;

import com.syremex.keyboard.sdk.dots.AboutItem;
import com.syremex.keyboard.sdk.dots.MainMenuItem;
import com.syremex.keyboard.sdk.proto.CertificateCleaner;

/**
 * Enum lists built once at class load from the enums' values() arrays, which list constants in
 * declaration order.
 */
public abstract class SettingsOptions {
    public static final com.syremex.keyboard.sdk.collect.EnumEntriesList menuActions;
    public static final com.syremex.keyboard.sdk.collect.EnumEntriesList settingTypes;

    static {
        com.syremex.keyboard.sdk.collect.EnumEntriesList entries = CertificateCleaner.toEnumEntries(MainMenuItem.values());
        settingTypes = entries;
        menuActions = CertificateCleaner.toEnumEntries(AboutItem.values());
    }
}
