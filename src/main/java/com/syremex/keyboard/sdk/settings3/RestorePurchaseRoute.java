/*
 * Singleton navigation route shown as RestorePurchase; any RestorePurchaseRoute instance equals
 * any other, with one fixed hash.
 */
package com.syremex.keyboard.sdk.settings3;

public final class RestorePurchaseRoute implements NavRoute {
    public static final RestorePurchaseRoute a = new RestorePurchaseRoute();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only a type mismatch yields false; no fields exist to compare.
        if (!(obj instanceof RestorePurchaseRoute)) {
            return false;
        }
        RestorePurchaseRoute restorePurchaseRoute = (RestorePurchaseRoute) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash that agrees with the class-only equality.
        return 484468340;
    }

    @Override
    public final String toString() {
        return "RestorePurchase";
    }
}
