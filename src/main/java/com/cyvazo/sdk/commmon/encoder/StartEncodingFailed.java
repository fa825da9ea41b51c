/*
 * Supplies on demand a failure message built from the captured exception's toString, which string
 * concatenation calls when invoke runs.
 */
package com.cyvazo.sdk.commmon.encoder;

import kotlin.jvm.functions.Function0;

public final class StartEncodingFailed extends kotlin.jvm.internal.Lambda<String> implements Function0<String> {
    public final Exception $e;

    public StartEncodingFailed(Exception exception) {
        super(0);
        this.$e = exception;
    }

    @Override
    public final String invoke() {
        return "startEncoding failed with " + this.$e;
    }
}
