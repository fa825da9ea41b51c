/*
 * Sink for named values: each method writes one boolean, double, int, long or object under a
 * FieldDescriptor and returns a context, allowing chained calls.
 */
package com.syremex.keyboard.sdk.encoding;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext encodeBoolean(FieldDescriptor fieldDescriptor, boolean z) throws IOException;

    EncoderContext encodeDouble(FieldDescriptor fieldDescriptor, double d) throws IOException;

    EncoderContext encodeInt(FieldDescriptor fieldDescriptor, int i) throws IOException;

    EncoderContext encodeLong(FieldDescriptor fieldDescriptor, long j) throws IOException;

    EncoderContext encodeObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException;
}
