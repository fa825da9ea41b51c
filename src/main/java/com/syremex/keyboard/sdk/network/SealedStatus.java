package com.syremex.keyboard.sdk.network;

import org.jetbrains.annotations.NotNull;

@com.syremex.keyboard.sdk.eq.h
public abstract class SealedStatus {

    @NotNull
    public static final SealedStatusCompanion Companion = new SealedStatusCompanion();
    // Serializer for this type and its subclasses, created on first use
    public static final com.syremex.keyboard.sdk.wo.j serializerLazy = com.syremex.keyboard.sdk.wo.l.a(
            com.syremex.keyboard.sdk.wo.m.PUBLICATION, SealedSerializerFactory.INSTANCE);

    /**
     * The seen argument is ignored here; neither constructor stores any state for subclasses to
     * inherit.
     */
    public SealedStatus(int seen) {
    }

    public SealedStatus() {
    }
}
