/*
 * Stateless supplier shared through INSTANCE; invoke returns fixed text about a
 * BUFFER_FLAG_KEY_FRAME output, so one instance serves every call.
 */
package com.cyvazo.sdk.commmon.encoder;

import kotlin.jvm.functions.Function0;

public final class KeyFrameBuffer extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public static final KeyFrameBuffer INSTANCE = new KeyFrameBuffer();

    public KeyFrameBuffer() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "startEncoding BUFFER_FLAG_KEY_FRAME";
    }
}
