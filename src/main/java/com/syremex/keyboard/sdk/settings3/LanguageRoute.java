/*
 * Singleton navigation route labelled Language; any two LanguageRoute instances are equal and
 * share one constant hash.
 */
package com.syremex.keyboard.sdk.settings3;

public final class LanguageRoute implements NavRoute {
    public static final LanguageRoute a = new LanguageRoute();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageRoute)) {
            return false;
        }
        LanguageRoute languageRoute = (LanguageRoute) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, matching the class-only equality test.
        return 1435901491;
    }

    @Override
    public final String toString() {
        return "Language";
    }
}
