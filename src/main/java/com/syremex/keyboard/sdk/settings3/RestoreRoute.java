/*
 * Singleton navigation route printed as Restore, equal to any RestoreRoute instance and hashing to
 * one constant.
 */
package com.syremex.keyboard.sdk.settings3;

public final class RestoreRoute implements NavRoute {
    public static final RestoreRoute a = new RestoreRoute();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoreRoute)) {
            return false;
        }
        RestoreRoute restoreRoute = (RestoreRoute) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // Same value for every instance, consistent with equals.
        return -605224877;
    }

    @Override
    public final String toString() {
        return "Restore";
    }
}
