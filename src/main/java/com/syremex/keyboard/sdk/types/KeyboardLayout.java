/*
 * Lists layouts with or without a spacebar, plus not set.
 */
package com.syremex.keyboard.sdk.types;

public enum KeyboardLayout {
    FLKeyboardLayout_NO_SPACEBAR,
    FLKeyboardLayout_SPACEBAR,
    FLKeyboardLayout_NOT_SET
}
