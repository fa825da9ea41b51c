/*
 * Supplies on demand a message reporting the captured encoder as the first choice; construction
 * only stores the MediaCodecInfo, and getName is called inside invoke.
 */
package com.cyvazo.sdk.commmon.encoder;

import android.media.MediaCodecInfo;

import kotlin.jvm.functions.Function0;

public final class FirstEncoderChoice extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public final MediaCodecInfo $encoderInfo;

    public FirstEncoderChoice(MediaCodecInfo mediaCodecInfo) {
        super(0);
        this.$encoderInfo = mediaCodecInfo;
    }

    @Override
    public final String invoke() {
        return "First encoder choice: codecName = " + this.$encoderInfo.getName();
    }
}
