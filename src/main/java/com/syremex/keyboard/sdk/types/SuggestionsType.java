/*
 * Lists suggestion kinds: regular, punctuation, or clearing them.
 */
package com.syremex.keyboard.sdk.types;

public enum SuggestionsType {
    FLSuggestionsType_REGULAR,
    FLSuggestionsType_PUNCTUATION,
    FLSuggestionsType_CLEAR_SUGGESTIONS
};
