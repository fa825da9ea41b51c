/*
 * Singleton UI state marking a failed language load: any FailureState equals any other, and the
 * hash and text are fixed so they agree with that equality.
 */
package com.syremex.keyboard.sdk.language;

public final class FailureState implements LanguageUiState {
    public static final FailureState INSTANCE = new FailureState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureState)) {
            return false;
        }
        FailureState failureState = (FailureState) obj;
        return true;
    }

    public final int hashCode() {
        return -1182715730;
    }

    public final String toString() {
        return "Failure";
    }
}
