/*
 * Builds entries once, at class initialization, by passing all LanguageOption values to o4.k, and
 * shares the result.
 */
package com.syremex.keyboard.sdk.textpref;

import com.syremex.keyboard.sdk.dots.LanguageOption;
import com.syremex.keyboard.sdk.proto.o4;

public abstract class SdkEntriesHolder {
    public static final com.syremex.keyboard.sdk.dp.b entries = o4.k(LanguageOption.values());
}
