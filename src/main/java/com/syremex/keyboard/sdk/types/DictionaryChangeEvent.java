/*
 * Lists dictionary change kinds: add, remove, and automatically learned word.
 */
package com.syremex.keyboard.sdk.types;

public enum DictionaryChangeEvent {
    FLDictionaryChangeEvent_ADD,
    FLDictionaryChangeEvent_REMOVE,
    FLDictionaryChangeEvent_WORD_AUTOLEARNED
}
