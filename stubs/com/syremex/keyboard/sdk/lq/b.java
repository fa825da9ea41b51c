package com.syremex.keyboard.sdk.lq;

import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

/** Stand-in: kotlinx.serialization's empty SerializersModule under its R8 name (lq.b.a). */
public final class b {
    public static final SerializersModule a = SerializersModuleBuildersKt.EmptySerializersModule();

    private b() {
    }
}
