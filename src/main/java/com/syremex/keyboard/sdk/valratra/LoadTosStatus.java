/*
 * Immutable record of whether the current terms of service have been accepted. Two instances are
 * equal exactly when their flags match, and hashCode and toString depend on that flag alone, so
 * the class can serve as a map key or be compared for state changes.
 */
package com.syremex.keyboard.sdk.valratra;

public final class LoadTosStatus {
    public final boolean hasAcceptedCurrentTos;

    public LoadTosStatus(boolean hasAcceptedCurrentTos) {
        this.hasAcceptedCurrentTos = hasAcceptedCurrentTos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadTosStatus)) {
            return false;
        }
        if (this.hasAcceptedCurrentTos != ((LoadTosStatus) obj).hasAcceptedCurrentTos) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasAcceptedCurrentTos);
    }

    @Override
    public final String toString() {
        return "LoadTosStatus(hasAcceptedCurrentTos=" + this.hasAcceptedCurrentTos + ")";
    }
}
