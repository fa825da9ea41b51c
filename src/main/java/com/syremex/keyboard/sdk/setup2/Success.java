/*
 * Setup state carrying one showToolbar flag; two instances are equal exactly when their flags
 * match, and hashCode follows the flag, so equal values hash alike.
 */
package com.syremex.keyboard.sdk.setup2;

public final class Success implements SetupState {
    public final boolean showToolbar;

    public Success(boolean z) {
        this.showToolbar = z;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Success) && this.showToolbar == ((Success) obj).showToolbar;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.showToolbar);
    }

    public String toString() {
        return "Success(showToolbar=" + this.showToolbar + ")";
    }
}
