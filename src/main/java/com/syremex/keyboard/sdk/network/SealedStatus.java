package com.syremex.keyboard.sdk.network;

import org.jetbrains.annotations.NotNull;

public abstract class SealedStatus {

    @NotNull
    public static final SealedStatusCompanion Companion = new SealedStatusCompanion();
    // Serializer for this type and its subclasses, created on first use
    public static final kotlin.Lazy serializerLazy = kotlin.LazyKt.lazy(
            kotlin.LazyThreadSafetyMode.PUBLICATION, SealedSerializerFactory.INSTANCE);

    /**
     * The seen argument is ignored here; neither constructor stores any state for subclasses to
     * inherit.
     */
    public SealedStatus(int seen) {
    }

    public SealedStatus() {
    }
}
