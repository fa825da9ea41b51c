/*
 * Builder for AuthToken: each setter calls copyOnWrite, then hands the held instance to the
 * matching static write method on AuthToken, and returns nothing rather than the builder.
 */
package com.syremex.keyboard.sdk.datastore2;

import com.google.protobuf.GeneratedMessageLite;

public final class AuthTokenBuilder extends GeneratedMessageLite.Builder<AuthToken, AuthTokenBuilder> {
    public AuthTokenBuilder() {
        super(AuthToken.getDefaultInstance());
    }

    /**
     * A null string fails with NullPointerException inside writeAccessToken, after copyOnWrite has
     * run.
     */
    public final void setAccessToken(String str) {
        copyOnWrite();
        AuthToken.writeAccessToken((AuthToken) this.instance, str);
    }

    public final void setExpiresIn(long expiresIn) {
        copyOnWrite();
        AuthToken.writeExpiresIn((AuthToken) this.instance, expiresIn);
    }

    public final void setHashId(String str) {
        copyOnWrite();
        AuthToken.writeHashId((AuthToken) this.instance, str);
    }

    public final void setRefreshToken(String str) {
        copyOnWrite();
        AuthToken.writeRefreshToken((AuthToken) this.instance, str);
    }
}
