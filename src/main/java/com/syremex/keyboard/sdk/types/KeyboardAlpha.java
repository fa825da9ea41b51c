/*
 * Lists keyboard opacity choices: full, transparent, or not set.
 */
package com.syremex.keyboard.sdk.types;

public enum KeyboardAlpha {
    FLKeyboardAlpha_FULL,
    FLKeyboardAlpha_TRANSPARENT,
    FLKeyboardAlpha_NOT_SET
}
