/*
 * State with no fields, shared through INSTANCE. equals accepts any NotDownloadedState, so
 * separately made instances still compare equal, and the fixed hash stays consistent with that.
 */
package com.syremex.keyboard.sdk.valratra;

import com.syremex.keyboard.sdk.di.Logger2;

public final class NotDownloadedState extends Logger2 {
    public static final NotDownloadedState INSTANCE = new NotDownloadedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotDownloadedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1751181058;
    }

    @Override
    public final String toString() {
        return "NotDownloaded";
    }
}
