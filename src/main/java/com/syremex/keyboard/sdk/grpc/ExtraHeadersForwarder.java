/*
 * Wraps a q and forwards P0 to it after applying the stored headers to the incoming g1; Y0 returns
 * the wrapped q unchanged.
 */
package com.syremex.keyboard.sdk.grpc;

import com.syremex.keyboard.sdk.en.b0;
import com.syremex.keyboard.sdk.en.g1;
import com.syremex.keyboard.sdk.hf.u;
import com.syremex.keyboard.sdk.ik.q;

public final class ExtraHeadersForwarder extends b0 {
    public final ExtraHeaders headers;
    public final q delegate;

    public ExtraHeadersForwarder(ExtraHeaders extraHeaders, q delegate) {
        this.headers = extraHeaders;
        this.delegate = delegate;
    }

    @Override
    public final void P0(u listener, g1 metadata) {
        // Runs before the delegate call, so the delegate receives metadata that has already been
        // passed through d with the headers.
        metadata.d(this.headers.extraHeaders);
        this.delegate.P0(listener, metadata);
    }

    @Override
    public final q Y0() {
        return this.delegate;
    }
}
