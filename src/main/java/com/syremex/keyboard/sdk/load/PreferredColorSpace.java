/*
 * Target color spaces: standard sRGB or the wider Display P3.
 */
package com.syremex.keyboard.sdk.load;

public enum PreferredColorSpace {
    SRGB,
    DISPLAY_P3
}
