/*
 * Immutable value holding a background colour and a tonal elevation. It is compared, hashed and
 * printed through the Hasher colour helpers and the DpValues helpers.
 */
package com.syremex.keyboard.sdk.theme;

import com.syremex.keyboard.sdk.callbacks.CommonHelpers;
import com.syremex.keyboard.sdk.density.DpValues;
import com.syremex.keyboard.sdk.graphics.Hasher;

public final class BackgroundTheme {
    public final long color;
    public final float tonalElevation;

    public BackgroundTheme(long color, float tonalElevation) {
        this.color = color;
        this.tonalElevation = tonalElevation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundTheme)) {
            return false;
        }
        BackgroundTheme backgroundTheme = (BackgroundTheme) obj;
        if (Hasher.colorEquals(this.color, backgroundTheme.color) && DpValues.equalsDp(this.tonalElevation, backgroundTheme.tonalElevation)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is colorHash(color) * 31 + Float.hashCode(tonalElevation), built from the same
        // two fields that equals compares.
        return Float.hashCode(this.tonalElevation) + (Hasher.colorHash(this.color) * 31);
    }

    @Override
    public final String toString() {
        return CommonHelpers.concat5("BackgroundTheme(color=", Hasher.colorToString(this.color), ", tonalElevation=", DpValues.toStringDp(this.tonalElevation), ")");
    }

    // Default-argument constructor: bit 0 selects an unspecified colour, bit 1 a NaN elevation.
    public BackgroundTheme(long color, int defaults) {
        // This form takes no elevation. It gives NaN when bit 1 is set and 0.0F otherwise. So
        // defaults 3, as ShapeTokens passes, yields an unspecified colour with NaN, while defaults
        // 0 keeps color with 0.0F.
        this((defaults & 1) != 0 ? Hasher.UNSPECIFIED : color, (defaults & 2) != 0 ? Float.NaN : 0.0F);
    }
}
