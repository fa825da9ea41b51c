/*
 * Stateless supplier shared through INSTANCE whose invoke returns the bare text startEncoding,
 * with no captured values.
 */
package com.cyvazo.sdk.commmon.encoder;

import kotlin.jvm.functions.Function0;

public final class StartEncoding extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public static final StartEncoding INSTANCE = new StartEncoding();

    public StartEncoding() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "startEncoding";
    }
}
