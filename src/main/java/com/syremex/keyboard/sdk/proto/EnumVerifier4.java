/*
 * Accepts an int only when ConsentStatus2.forNumber maps it to a constant, and rejects any number
 * for which that returns null.
 */
package com.syremex.keyboard.sdk.proto;

public final class EnumVerifier4 implements IntVerifier {

    public static final EnumVerifier4 INSTANCE = new EnumVerifier4();

    @Override
    public boolean isValidNumber(int number) {
        return ConsentStatus2.forNumber(number) != null;
    }
}
