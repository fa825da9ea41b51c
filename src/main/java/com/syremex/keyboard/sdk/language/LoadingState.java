/*
 * Singleton UI state that LanguageRefreshJob sets before fetching when refresh is true. Any
 * LoadingState equals any other, with a fixed hash and the text Loading.
 */
package com.syremex.keyboard.sdk.language;

public final class LoadingState implements LanguageUiState {
    public static final LoadingState INSTANCE = new LoadingState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) obj;
        return true;
    }

    public final int hashCode() {
        return 240509024;
    }

    public final String toString() {
        return "Loading";
    }
}
