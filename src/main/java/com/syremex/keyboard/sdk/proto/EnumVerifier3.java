/*
 * Accepts a number exactly when EnumLookup.lookup returns a non-null value for it.
 */
package com.syremex.keyboard.sdk.proto;

public final class EnumVerifier3 implements IntVerifier {
    public static final EnumVerifier3 INSTANCE = new EnumVerifier3();

    @Override
    public final boolean isValidNumber(int i) {
        return EnumLookup.lookup(i) != null;
    }
}
