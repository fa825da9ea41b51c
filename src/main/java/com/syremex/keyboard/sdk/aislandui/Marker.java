/*
 * An empty interface; implementing it adds no methods or state.
 */
package com.syremex.keyboard.sdk.aislandui;

public interface Marker {
}
