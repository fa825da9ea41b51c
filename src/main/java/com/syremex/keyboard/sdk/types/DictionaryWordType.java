/*
 * Lists where a dictionary word comes from, or not found.
 */
package com.syremex.keyboard.sdk.types;

public enum DictionaryWordType {
    FLDictionaryWordType_DAWG,
    FLDictionaryWordType_USER,
    FLDictionaryWordType_NOT_FOUND
}
