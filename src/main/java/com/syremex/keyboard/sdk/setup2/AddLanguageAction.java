/*
 * Setup action with one shared instance; any two AddLanguageAction objects compare equal, all
 * share one constant hash code, and toString gives AddLanguage.
 */
package com.syremex.keyboard.sdk.setup2;

public final class AddLanguageAction implements SetupAction {

    public static final AddLanguageAction instance = new AddLanguageAction();

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AddLanguageAction) && true;
        }
        return true;
    }

    public int hashCode() {
        return -1758367032;
    }

    public String toString() {
        return "AddLanguage";
    }
}
