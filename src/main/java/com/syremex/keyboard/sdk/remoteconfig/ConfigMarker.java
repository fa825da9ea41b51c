/*
 * Empty marker interface, so implementing it requires no methods.
 */
package com.syremex.keyboard.sdk.remoteconfig;

public interface ConfigMarker {
}
