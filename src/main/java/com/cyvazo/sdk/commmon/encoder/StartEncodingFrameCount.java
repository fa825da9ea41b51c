/*
 * Supplies on demand a message with the captured frame list's size; size is read at invoke time,
 * so frames added or removed afterward change the reported count.
 */
package com.cyvazo.sdk.commmon.encoder;

import com.cyvazo.sdk.common.encoder.model.VideoFrame;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StartEncodingFrameCount extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public final List<VideoFrame> $frames;

    public StartEncodingFrameCount(List<VideoFrame> frames) {
        super(0);
        this.$frames = frames;
    }

    @Override
    public final String invoke() {
        return "startEncoding: frameCount: " + this.$frames.size();
    }
}
