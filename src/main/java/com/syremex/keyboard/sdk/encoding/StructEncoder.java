/*
 * Encoder subtype that declares no methods beyond encode.
 */
package com.syremex.keyboard.sdk.encoding;

public interface StructEncoder extends Encoder {
}
