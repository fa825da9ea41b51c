/*
 * Acts as a no-argument function that builds a polymorphic serializer rooted at SealedStatus.
 * SealedStatus passes this object to a PUBLICATION-mode Kotlin lazy, and SealedStatusCompanion
 * reads that lazy. The serializer is therefore built on first request; under a race the factory
 * may run more than once, but only one result is kept.
 */
package com.syremex.keyboard.sdk.network;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

// Builds the serializer for SealedStatus and its three subclasses.
public final class SealedSerializerFactory extends kotlin.jvm.internal.Lambda implements Function0 {

    /**
     * Shared instance handed to the lazy in SealedStatus.
     */
    public static final SealedSerializerFactory INSTANCE = new SealedSerializerFactory();

    public SealedSerializerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The first argument is the serial name for the base type, not the Java class name.
        // Subclass classes and their serializers are matched by position, so both arrays must keep
        // the same length and order.
        return new kotlinx.serialization.SealedClassSerializer("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkChatRequest", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SealedStatus.class),
                new kotlin.reflect.KClass[]{kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NetworkChatRequestComplete.class),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NetworkChatRequestInput.class),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NetworkChatRequestSession.class)},
                new kotlinx.serialization.KSerializer[]{NetworkChatRequestComplete.Companion.serializer(),
                NetworkChatRequestInput.Companion.serializer(), NetworkChatRequestSession.Companion.serializer()},
                new Annotation[0]);
    }
}
