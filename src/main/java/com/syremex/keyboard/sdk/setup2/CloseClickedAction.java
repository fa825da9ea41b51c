/*
 * Setup event with one shared instance; any two CloseClickedAction objects compare equal, all
 * share one constant hash code, and toString gives CloseClicked.
 */
package com.syremex.keyboard.sdk.setup2;

public final class CloseClickedAction implements SetupEvent {

    public static final CloseClickedAction instance = new CloseClickedAction();

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CloseClickedAction) && true;
        }
        return true;
    }

    public int hashCode() {
        return 1924048559;
    }

    public String toString() {
        return "CloseClicked";
    }
}
