/*
 * Accepts an int only when PrimaryCode.forNumber maps it to a known constant.
 */
package com.syremex.keyboard.sdk.proto;

public final class EnumVerifierA implements IntVerifier {

    public static final EnumVerifierA INSTANCE = new EnumVerifierA();

    @Override
    public final boolean isValidNumber(int i) {
        return PrimaryCode.forNumber(i) != null;
    }
}
