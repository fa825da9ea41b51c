/*
 * Accepts an int only when KnownValue.forNumber finds a constant for it, and rejects it when the
 * lookup returns null.
 */
package com.syremex.keyboard.sdk.proto;

public final class KnownValueChecker implements IntVerifier {
    public static final KnownValueChecker INSTANCE = new KnownValueChecker();

    @Override
    public final boolean isValidNumber(int number) {
        return KnownValue.forNumber(number) != null;
    }
}
