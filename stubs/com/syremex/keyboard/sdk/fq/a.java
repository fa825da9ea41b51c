package com.syremex.keyboard.sdk.fq;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in: kotlinx.serialization's KSerializer.nullable under its R8 name (fq.a.b). */
public final class a {
    private a() {
    }

    public static KSerializer b(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
