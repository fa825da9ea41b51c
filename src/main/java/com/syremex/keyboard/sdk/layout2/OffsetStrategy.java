/*
 * Empty marker interface; AxisOffsetStrategy implements it and adds its own methods.
 */
package com.syremex.keyboard.sdk.layout2;

public interface OffsetStrategy {
}
