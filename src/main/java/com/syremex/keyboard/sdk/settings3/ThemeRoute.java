/*
 * Singleton navigation route named Theme; its equals accepts any ThemeRoute, and its hash is
 * constant.
 */
package com.syremex.keyboard.sdk.settings3;

public final class ThemeRoute implements NavRoute {
    public static final ThemeRoute a = new ThemeRoute();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns false only for non-ThemeRoute objects.
        if (!(obj instanceof ThemeRoute)) {
            return false;
        }
        ThemeRoute themeRoute = (ThemeRoute) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // One value for every instance, as equals demands.
        return 14700750;
    }

    @Override
    public final String toString() {
        return "Theme";
    }
}
