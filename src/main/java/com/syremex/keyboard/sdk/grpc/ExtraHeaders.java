/*
 * Holds a single g1 under extraHeaders, passing it to a.x with the label "extraHeaders" before
 * storing it.
 */
package com.syremex.keyboard.sdk.grpc;

import com.syremex.keyboard.sdk.en.g1;
import com.syremex.keyboard.sdk.en.h;
import com.syremex.keyboard.sdk.pk.a;

public final class ExtraHeaders implements h {
    public final g1 extraHeaders;

    public ExtraHeaders(g1 extraHeaders) {
        a.x(extraHeaders, "extraHeaders");
        this.extraHeaders = extraHeaders;
    }
}
