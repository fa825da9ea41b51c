/*
 * Supplies, only when invoke is called, a message naming a blacklisted encoder being skipped, read
 * from the captured MediaCodecInfo; super(0) sets the Kotlin lambda arity to zero.
 */
package com.cyvazo.sdk.commmon.encoder;

import android.media.MediaCodecInfo;

import kotlin.jvm.functions.Function0;

public final class BlacklistedEncoderSkipped extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public final MediaCodecInfo $encoderInfo;

    public BlacklistedEncoderSkipped(MediaCodecInfo mediaCodecInfo) {
        super(0);
        this.$encoderInfo = mediaCodecInfo;
    }

    @Override
    public final String invoke() {
        return "Skipping blacklisted encoder: codecName = " + this.$encoderInfo.getName();
    }
}
