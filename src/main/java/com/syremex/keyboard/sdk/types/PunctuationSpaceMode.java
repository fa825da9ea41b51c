/*
 * Lists how punctuation treats the space before it.
 */
package com.syremex.keyboard.sdk.types;

public enum PunctuationSpaceMode {
    FLPunctuationSpaceMode_DEFAULT,
    FLPunctuationSpaceMode_DEL_PRECEEDING_SPACE,
    FLPunctuationSpaceMode_DEL_AND_ADD_SPACE
}
