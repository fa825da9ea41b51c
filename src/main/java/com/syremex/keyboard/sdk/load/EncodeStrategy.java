/*
 * What an encoder writes: the source data, the transformed result, or nothing.
 */
package com.syremex.keyboard.sdk.load;

public enum EncodeStrategy {
    SOURCE,
    TRANSFORMED,
    NONE
}
