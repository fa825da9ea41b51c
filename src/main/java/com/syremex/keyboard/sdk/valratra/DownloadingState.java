/*
 * Download-in-progress state carrying one float progress value and compared by that value.
 */
package com.syremex.keyboard.sdk.valratra;

import com.syremex.keyboard.sdk.di.Logger2;

public final class DownloadingState extends Logger2 {
    public final float progress;

    public DownloadingState(float f) {
        this.progress = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadingState)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which keeps equals in
        // line with Float.hashCode.
        if (Float.compare(this.progress, ((DownloadingState) obj).progress) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "Downloading(progress=" + this.progress + ")";
    }
}
