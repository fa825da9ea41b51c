/*
 * Lists keyboard sizes from large to tiny, plus not set.
 */
package com.syremex.keyboard.sdk.types;

public enum EngineKeyboardSize {
    FLKeyboardSize_LARGE,
    FLKeyboardSize_ORIGINAL,
    FLKeyboardSize_SMALL,
    FLKeyboardSize_TINY,
    FLKeyboardSize_NOT_SET
}
