/*
 * Immutable value holding four colours, with equality, hashing and text all built from the Hasher
 * colour helpers. The no-argument form sets every colour to Hasher.UNSPECIFIED.
 */
package com.syremex.keyboard.sdk.theme;

import com.syremex.keyboard.sdk.graphics.Hasher;
import com.syremex.keyboard.sdk.util.Util;

public final class GradientColors {
    public final long neutral;
    public final long primary;
    public final long secondary;
    public final long tertiary;

    /**
     * Parameters come in the order primary, secondary, tertiary, neutral. This differs from the
     * order the fields are declared in, so positional calls must follow this signature.
     */
    public GradientColors(long primary, long secondary, long tertiary, long neutral) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.neutral = neutral;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradientColors)) {
            return false;
        }
        GradientColors gradientColors = (GradientColors) obj;
        // All four colours must match through colorEquals, and the first mismatch returns false.
        if (!Hasher.colorEquals(this.primary, gradientColors.primary) || !Hasher.colorEquals(this.secondary, gradientColors.secondary) || !Hasher.colorEquals(this.tertiary, gradientColors.tertiary) || !Hasher.colorEquals(this.neutral, gradientColors.neutral)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from colorHash(primary) * 31. It then folds in secondary and tertiary
        // through combineLongHash with multiplier 31, and adds colorHash(neutral) last without
        // multiplying it.
        int hash = Hasher.colorHash(this.primary) * 31;
        int withSecondary = Util.INSTANCE.combineLongHash(this.secondary, hash, 31);
        int withTertiary = Util.INSTANCE.combineLongHash(this.tertiary, withSecondary, 31);
        return Hasher.colorHash(this.neutral) + withTertiary;
    }

    @Override
    public final String toString() {
        String colorToString = Hasher.colorToString(this.primary);
        String colorToString2 = Hasher.colorToString(this.secondary);
        String colorToString3 = Hasher.colorToString(this.tertiary);
        String colorToString4 = Hasher.colorToString(this.neutral);
        // concat5 covers the text from the prefix through ", tertiary=", and the rest is appended
        // to the builder it returns.
        return Util.INSTANCE.concat5("GradientColors(primary=", colorToString, ", secondary=", colorToString2, ", tertiary=")
                .append(colorToString3).append(", neutral=").append(colorToString4).append(")").toString();
    }

    public GradientColors() {
        this(Hasher.UNSPECIFIED, Hasher.UNSPECIFIED, Hasher.UNSPECIFIED, Hasher.UNSPECIFIED);
    }
}
