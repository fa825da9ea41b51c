/*
 * Keeps one Kotlin EnumEntries view of all KeyboardFeature constants, created from values() when
 * the class initializes.
 */
package com.syremex.keyboard.sdk.datastore2;

import kotlin.enums.EnumEntries;
import com.syremex.keyboard.sdk.settings5.KeyboardFeature;
import kotlin.enums.EnumEntriesKt;

public abstract class EnumLookup {

    public static final EnumEntries enumValues = EnumEntriesKt.enumEntries(KeyboardFeature.values());
}
