/*
 * Declares an empty interface with no methods or constants to implement.
 */
package com.syremex.keyboard.sdk.theme2;

public interface Marker {
}
