/*
 * Supplies on demand a message saying the captured encoder lacks the required profile; the codec
 * name is read from MediaCodecInfo only when invoke runs, not at construction.
 */
package com.cyvazo.sdk.commmon.encoder;

import android.media.MediaCodecInfo;

import kotlin.jvm.functions.Function0;

public final class EncoderLacksProfile extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public final MediaCodecInfo $encoderInfo;

    public EncoderLacksProfile(MediaCodecInfo mediaCodecInfo) {
        super(0);
        this.$encoderInfo = mediaCodecInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return "Encoder " + this.$encoderInfo.getName() + " does NOT support required profile";
    }
}
