/*
 * Event without data that asks for the paywall; one shared INSTANCE is used.
 */
package com.syremex.keyboard.sdk.askai.ui;

public final class NavigateToPayWall implements AskAiEvent {
    public static final NavigateToPayWall INSTANCE = new NavigateToPayWall();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Every NavigateToPayWall counts as equal, which agrees with the fixed hash code, so a
        // second instance still compares equal to INSTANCE.
        if (!(object instanceof NavigateToPayWall)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1276010177;
    }

    @Override
    public final String toString() {
        return "NavigateToPayWall";
    }
}
