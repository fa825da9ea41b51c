/*
 * Supplies on demand the same "Skipping blacklisted encoder" text as BlacklistedEncoderSkipped,
 * naming the captured encoder via MediaCodecInfo.getName when invoke runs; super(0) sets arity
 * zero.
 */
package com.cyvazo.sdk.commmon.encoder;

import android.media.MediaCodecInfo;

import kotlin.jvm.functions.Function0;

public final class SkipBlacklistedEncoder extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public final MediaCodecInfo $encoderInfo;

    public SkipBlacklistedEncoder(MediaCodecInfo mediaCodecInfo) {
        super(0);
        this.$encoderInfo = mediaCodecInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return "Skipping blacklisted encoder: codecName = " + this.$encoderInfo.getName();
    }
}
