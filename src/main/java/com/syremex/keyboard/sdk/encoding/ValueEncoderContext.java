/*
 * Chained sink for one unnamed value, taking either a boolean or a string.
 */
package com.syremex.keyboard.sdk.encoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext encodeBoolean(boolean value) throws IOException;

    ValueEncoderContext encodeString(String value) throws IOException;
}
