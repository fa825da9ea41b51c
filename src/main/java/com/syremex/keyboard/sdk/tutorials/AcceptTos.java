package com.syremex.keyboard.sdk.tutorials;

/**
 * Stateless singleton, both the event (accept the terms) and the effect (the tutorials are done:
 * on to the paywall); any AcceptTos instance equals any other and shares one fixed hash.
 */
public final class AcceptTos implements OnboardingEvent, OnboardingIntent {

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
