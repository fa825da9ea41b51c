/*
 * Contract for writing a value object into a second, context object; may throw IOException.
 */
package com.syremex.keyboard.sdk.encoding;

import java.io.IOException;

public interface Encoder {
    void encode(Object obj, Object obj2) throws IOException;
}
