/*
 * Accepts a number as valid exactly when EnumLookup.findByNumber returns non-null for it; INSTANCE
 * is the shared copy.
 */
package com.syremex.keyboard.sdk.proto;

public final class EnumVerifier
implements IntVerifier {
    public static final EnumVerifier INSTANCE = new EnumVerifier();

    @Override
    public boolean isValidNumber(int n) {
        return EnumLookup.findByNumber(n) != null;
    }
}
