/*
 * Stateless supplier shared through INSTANCE whose invoke returns fixed text about ignoring a
 * BUFFER_FLAG_CODEC_CONFIG output, so it needs no captured state.
 */
package com.cyvazo.sdk.commmon.encoder;

import kotlin.jvm.functions.Function0;

public final class IgnoreCodecConfig extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public static final IgnoreCodecConfig INSTANCE = new IgnoreCodecConfig();

    public IgnoreCodecConfig() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "startEncoding Ignoring BUFFER_FLAG_CODEC_CONFIG";
    }
}
