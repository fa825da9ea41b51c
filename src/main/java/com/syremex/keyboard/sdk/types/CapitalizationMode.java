/*
 * Lists four capitalization modes: sentences, words, all, or off.
 */
package com.syremex.keyboard.sdk.types;

public enum CapitalizationMode {
    FLCapitalizationMode_CAP_SENTENCES,
    FLCapitalizationMode_CAP_WORDS,
    FLCapitalizationMode_CAP_ALL,
    FLCapitalizationMode_CAP_OFF
}
