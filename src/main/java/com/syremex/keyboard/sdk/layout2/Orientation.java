/*
 * Two axes; ScrollDeltaConverter reads c.c for Horizontal and c.d for Vertical.
 */
package com.syremex.keyboard.sdk.layout2;

public enum Orientation {
    Vertical,
    Horizontal
}
