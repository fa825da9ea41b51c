/*
 * Singleton navigation route printed as ToSupport; every SupportRoute instance is equal and hashes
 * alike.
 */
package com.syremex.keyboard.sdk.settings3;

public final class SupportRoute implements NavRoute {
    public static final SupportRoute a = new SupportRoute();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type test alone decides equality.
        if (!(obj instanceof SupportRoute)) {
            return false;
        }
        SupportRoute supportRoute = (SupportRoute) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, consistent with the class-based equals.
        return 821930329;
    }

    @Override
    public final String toString() {
        return "ToSupport";
    }
}
