/*
 * Further Encoder subtype, again adding nothing to encode.
 */
package com.syremex.keyboard.sdk.encoding;

public interface TypedEncoder extends Encoder {
}
