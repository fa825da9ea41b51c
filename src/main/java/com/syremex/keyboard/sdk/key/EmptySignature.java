/*
 * A key signature that writes nothing into a message digest, so it adds no bytes to any hash built
 * from it; it has one shared instance.
 */
package com.syremex.keyboard.sdk.key;

import com.syremex.keyboard.sdk.load.g;

import java.security.MessageDigest;

public final class EmptySignature implements g {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override // com.syremex.keyboard.sdk.s9.g
    public final void b(MessageDigest messageDigest) {
    }

    public final String toString() {
        return "EmptySignature";
    }
}
