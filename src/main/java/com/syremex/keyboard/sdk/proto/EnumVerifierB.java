/*
 * Accepts an int only when SecondaryCode.forNumber maps it to a known constant.
 */
package com.syremex.keyboard.sdk.proto;

public final class EnumVerifierB implements IntVerifier {

    public static final EnumVerifierB INSTANCE = new EnumVerifierB();

    @Override
    public final boolean isValidNumber(int i) {
        return SecondaryCode.forNumber(i) != null;
    }
}
