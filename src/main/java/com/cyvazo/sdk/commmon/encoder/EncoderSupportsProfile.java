/*
 * Stateless message supplier shared through INSTANCE; it captures no MediaCodecInfo, so its fixed
 * text names no codec, unlike the other encoder messages.
 */
package com.cyvazo.sdk.commmon.encoder;

import kotlin.jvm.functions.Function0;

public final class EncoderSupportsProfile extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public static final EncoderSupportsProfile INSTANCE = new EncoderSupportsProfile();

    public EncoderSupportsProfile() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "Encoder  supports required profile";
    }
}
