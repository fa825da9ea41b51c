/*
 * Ties a j subclass to one q: g() hands a fixed text and a null second argument to the call's Q,
 * and h() builds a string naming clientCall.
 */
package com.syremex.keyboard.sdk.grpc;

import com.syremex.keyboard.sdk.en.g;
import com.syremex.keyboard.sdk.hh.j;
import com.syremex.keyboard.sdk.ik.q;
import com.syremex.keyboard.sdk.speech.h;

public final class GrpcClientCallFuture extends j {
    public final q clientCall;

    public GrpcClientCallFuture(q clientCall) {
        this.clientCall = clientCall;
    }

    @Override
    public final void g() {
        clientCall.Q("GrpcFuture was cancelled", null);
    }

    @Override
    public final String h() {
        // The helper comes from g.s0(this), and the clientCall entry is added under the label
        // "clientCall" before the string is produced.
        h helper = g.s0(this);
        helper.c(clientCall, "clientCall");
        return helper.toString();
    }
}
