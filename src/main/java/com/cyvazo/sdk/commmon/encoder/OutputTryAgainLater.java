/*
 * Stateless supplier shared through INSTANCE; invoke returns fixed text for an
 * INFO_TRY_AGAIN_LATER result from the output buffer query, needing no captured values.
 */
package com.cyvazo.sdk.commmon.encoder;

import kotlin.jvm.functions.Function0;

public final class OutputTryAgainLater extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public static final OutputTryAgainLater INSTANCE = new OutputTryAgainLater();

    public OutputTryAgainLater() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "startEncoding outputBuffer: INFO_TRY_AGAIN_LATER";
    }
}
