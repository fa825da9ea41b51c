package com.syremex.keyboard.sdk.network;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

// Builds the serializer for SealedStatus and its three subclasses.
public final class SealedSerializerFactory extends com.syremex.keyboard.sdk.kp.p implements Function0 {

    public static final SealedSerializerFactory INSTANCE = new SealedSerializerFactory();

    public SealedSerializerFactory() {
        // Arity zero matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Class entries and serializer entries pair up by position, so a subclass must be added,
        // removed or reordered in both arrays together.
        return new com.syremex.keyboard.sdk.eq.g(com.syremex.keyboard.sdk.kp.h0.a(SealedStatus.class),
                new com.syremex.keyboard.sdk.rp.c[]{com.syremex.keyboard.sdk.kp.h0.a(NetworkChatRequestComplete.class),
                com.syremex.keyboard.sdk.kp.h0.a(NetworkChatRequestInput.class),
                com.syremex.keyboard.sdk.kp.h0.a(NetworkChatRequestSession.class)},
                new com.syremex.keyboard.sdk.eq.b[]{NetworkChatRequestCompleteSerializer.INSTANCE,
                NetworkChatRequestInputSerializer.INSTANCE, NetworkChatRequestSessionSerializer.INSTANCE},
                new Annotation[0]);
    }
}
