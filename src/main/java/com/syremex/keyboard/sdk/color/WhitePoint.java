/*
 * Chromaticity pair x, y that converts to XYZ with Y normalised to 1, and compares and hashes by
 * exact float value.
 */
package com.syremex.keyboard.sdk.color;

import com.syremex.keyboard.sdk.compose.ComposeHelpers;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    public final float[] toXyz() {
        float f = this.x;
        float f2 = this.y;
        // X = x / y, Y = 1 and Z = (1 - x - y) / y; for example, x 0.25 and y 0.5 give 0.5, 1,
        // 0.5. A y of 0 gives infinite or NaN entries rather than an exception.
        return new float[]{f / f2, 1.0f, ((1.0f - f) - f2) / f2};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhitePoint)) {
            return false;
        }
        WhitePoint whitePoint = (WhitePoint) obj;
        // Float.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which agrees with
        // the Float.hashCode values used by hashCode.
        if (Float.compare(this.x, whitePoint.x) != 0) {
            return false;
        }
        return Float.compare(this.y, whitePoint.y) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    public final String toString() {
        float f = this.x;
        float f2 = this.y;
        StringBuilder sb = new StringBuilder();
        sb.append("WhitePoint(x=");
        sb.append(f);
        sb.append(", y=");
        return ComposeHelpers.appendFloatChar(sb, f2, ')');
    }
}
