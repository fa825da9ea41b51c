/*
 * Empty interface that declares no methods; implementing types gain only the type itself.
 */
package com.syremex.keyboard.sdk.viewmodel3;

public interface ComponentMarker {
}
