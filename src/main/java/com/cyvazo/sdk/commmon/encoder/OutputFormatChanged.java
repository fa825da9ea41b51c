/*
 * Stateless supplier shared through INSTANCE; invoke returns fixed text for an
 * INFO_OUTPUT_FORMAT_CHANGED result from the output buffer query, needing no captured values.
 */
package com.cyvazo.sdk.commmon.encoder;

import kotlin.jvm.functions.Function0;

public final class OutputFormatChanged extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public static final OutputFormatChanged INSTANCE = new OutputFormatChanged();

    public OutputFormatChanged() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "startEncoding outputBuffer: INFO_OUTPUT_FORMAT_CHANGED";
    }
}
