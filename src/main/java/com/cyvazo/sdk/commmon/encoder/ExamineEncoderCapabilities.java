/*
 * Supplies on demand a message announcing that the captured encoder's capabilities are being
 * examined, with the codec name read from MediaCodecInfo when invoke runs.
 */
package com.cyvazo.sdk.commmon.encoder;

import android.media.MediaCodecInfo;

import kotlin.jvm.functions.Function0;

public final class ExamineEncoderCapabilities extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public final MediaCodecInfo $encoderInfo;

    public ExamineEncoderCapabilities(MediaCodecInfo mediaCodecInfo) {
        super(0);
        this.$encoderInfo = mediaCodecInfo;
    }

    @Override
    public final String invoke() {
        return "Examining encoder capabilities: codecName = " + this.$encoderInfo.getName();
    }
}
