/*
 * An interface with no methods; implementing it only tags a type.
 */
package com.syremex.keyboard.sdk.callbacks;

public interface ModuleMarker {
}
