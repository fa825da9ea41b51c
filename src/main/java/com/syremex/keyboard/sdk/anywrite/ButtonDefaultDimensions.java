/*
 * Holds one float constant, cornerRadius, set to 7.
 */
package com.syremex.keyboard.sdk.anywrite;

public abstract class ButtonDefaultDimensions {

    public static final float cornerRadius = 7;
}
