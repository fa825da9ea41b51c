/*
 * Singleton navigation route that has a fixed hash and the string ToKeyboardSetting, and that
 * equals any KeyboardSettingRoute instance.
 */
package com.syremex.keyboard.sdk.settings3;

public final class KeyboardSettingRoute implements NavRoute {
    public static final KeyboardSettingRoute a = new KeyboardSettingRoute();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality rests on the class check alone, so a second instance would still equal a.
        if (!(obj instanceof KeyboardSettingRoute)) {
            return false;
        }
        KeyboardSettingRoute keyboardSettingRoute = (KeyboardSettingRoute) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals.
        return -1285599245;
    }

    @Override
    public final String toString() {
        return "ToKeyboardSetting";
    }
}
