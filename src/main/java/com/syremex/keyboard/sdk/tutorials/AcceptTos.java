package com.syremex.keyboard.sdk.tutorials;

/**
 * Stateless singleton event; any AcceptTos instance equals any other and shares one fixed hash.
 */
public final class AcceptTos implements OnboardingEvent {

    public static final AcceptTos INSTANCE = new AcceptTos();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcceptTos)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -672422706;
    }

    public final String toString() {
        return "AcceptTos";
    }
}
