/*
 * Enum of three consent states, each carrying a fixed number. forNumber maps 0, 1 and 2 back to
 * the constants and returns null for any other number; getVerifier hands out
 * EnumVerifier4.INSTANCE for number checks.
 */
package com.syremex.keyboard.sdk.proto;

public enum ConsentStatus2 implements UnmodifiableValue {
    CONSENT_STATUS_UNSPECIFIED(0),
    GRANTED(1),
    DENIED(2);

    private final int number;
    private static final Marker6 internalValueMap = new EnumConverter(null);

    ConsentStatus2(int i) {
        this.number = i;
    }

    public static IntVerifier getVerifier() {
        return EnumVerifier4.INSTANCE;
    }

    @Override
    public final String toString() {
        // Prints class name, identity hash, number and name, for example number=1 name=GRANTED.
        return "<" + ConsentStatus2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
    }

    public final int getNumber() {
        return this.number;
    }

    /**
     * Unknown numbers, such as 3 or -1, return null rather than throwing, so callers must check
     * for null.
     */
    public static ConsentStatus2 forNumber(int n) {
        switch (n) {
            case 0: {
                return CONSENT_STATUS_UNSPECIFIED;
            }
            case 1: {
                return GRANTED;
            }
            case 2: {
                return DENIED;
            }
            default: {
                return null;
            }
        }
    }
}
