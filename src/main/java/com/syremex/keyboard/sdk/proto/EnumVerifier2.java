/*
 * Accepts an int only when EnumNumbers.forNumber maps it to a non-null value; one shared instance.
 */
package com.syremex.keyboard.sdk.proto;

public final class EnumVerifier2 implements IntVerifier {
    public static final EnumVerifier2 INSTANCE = new EnumVerifier2();

    @Override
    public final boolean isValidNumber(int i) {
        return EnumNumbers.forNumber(i) != null;
    }
}
