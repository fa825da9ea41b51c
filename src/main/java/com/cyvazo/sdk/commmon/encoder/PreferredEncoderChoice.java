/*
 * Supplies on demand a message naming the captured encoder as the preferred choice; the codec name
 * comes from MediaCodecInfo.getName at invoke time.
 */
package com.cyvazo.sdk.commmon.encoder;

import android.media.MediaCodecInfo;

import kotlin.jvm.functions.Function0;

public final class PreferredEncoderChoice extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public final MediaCodecInfo $encoderInfo;

    public PreferredEncoderChoice(MediaCodecInfo mediaCodecInfo) {
        super(0);
        this.$encoderInfo = mediaCodecInfo;
    }

    @Override
    public final String invoke() {
        return "Preferred encoder choice is: codecName = " + this.$encoderInfo.getName();
    }
}
