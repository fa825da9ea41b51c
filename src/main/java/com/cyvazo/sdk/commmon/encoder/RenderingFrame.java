package com.cyvazo.sdk.commmon.encoder;

import android.media.MediaCodec;

import com.syremex.keyboard.sdk.kp.e0;

import kotlin.jvm.functions.Function0;

/**
 * Holds references, so both the frame field and presentationTimeUs are read at invoke time.
 */
public final class RenderingFrame extends com.syremex.keyboard.sdk.kp.p implements Function0<String> {
    public final MediaCodec.BufferInfo $bufferInfo;
    public final e0 $frame;

    public RenderingFrame(e0 frame, MediaCodec.BufferInfo bufferInfo) {
        super(0);
        this.$frame = frame;
        this.$bufferInfo = bufferInfo;
    }

    @Override
    public final String invoke() {
        // presentationTimeUs is in microseconds, as MediaCodec.BufferInfo reports it.
        return "startEncoding rendering frame: " + this.$frame.d + ", presentationTimeUs " + this.$bufferInfo.presentationTimeUs;
    }
}
