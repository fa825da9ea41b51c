/*
 * Supplies on demand a message with the current frame and presentation time; because frame is a
 * shared Ref.ObjectRef and bufferInfo a mutable object, invoke reports the values they hold when
 * it runs, not when the supplier was built.
 */
package com.cyvazo.sdk.commmon.encoder;

import android.media.MediaCodec;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function0;

public final class RenderingFrame extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public final MediaCodec.BufferInfo $bufferInfo;
    public final Ref.ObjectRef $frame;

    public RenderingFrame(Ref.ObjectRef frame, MediaCodec.BufferInfo bufferInfo) {
        super(0);
        this.$frame = frame;
        this.$bufferInfo = bufferInfo;
    }

    @Override
    public final String invoke() {
        return "startEncoding rendering frame: " + this.$frame.element + ", presentationTimeUs " + this.$bufferInfo.presentationTimeUs;
    }
}
