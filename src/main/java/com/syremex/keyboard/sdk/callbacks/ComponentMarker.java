/*
 * An interface with no methods, so implementing it, as AppComponent does, only tags the type.
 */
package com.syremex.keyboard.sdk.callbacks;

public interface ComponentMarker {
}
