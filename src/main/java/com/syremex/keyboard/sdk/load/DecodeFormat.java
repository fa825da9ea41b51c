/*
 * Pixel formats a decoder may prefer, with 32-bit ARGB as the default.
 */
package com.syremex.keyboard.sdk.load;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
