/*
 * Singleton setup route whose equality, hash and string ToKeyboardSetup are fixed, so every
 * KeyboardSetupRoute instance compares equal.
 */
package com.syremex.keyboard.sdk.settings3;

public final class KeyboardSetupRoute implements SetupRoute {
    public static final KeyboardSetupRoute a = new KeyboardSetupRoute();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the class matters here; the cast below reads no fields.
        if (!(obj instanceof KeyboardSetupRoute)) {
            return false;
        }
        KeyboardSetupRoute keyboardSetupRoute = (KeyboardSetupRoute) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value for all instances, as equals requires.
        return -1204780923;
    }

    @Override
    public final String toString() {
        return "ToKeyboardSetup";
    }
}
