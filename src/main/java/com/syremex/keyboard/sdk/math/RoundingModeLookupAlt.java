/*
 * Builds, at class load, a table indexed by RoundingMode ordinal whose entries run 1 to 8 across
 * UNNECESSARY, DOWN, FLOOR, UP, CEILING, HALF_DOWN, HALF_UP and HALF_EVEN. Switches over a
 * rounding mode look up mode.ordinal() here and branch on that fixed number instead of on the
 * ordinal itself.
 */
package com.syremex.keyboard.sdk.math;

import java.math.RoundingMode;

// Maps each RoundingMode to the case index used by switches over it.
public abstract class RoundingModeLookupAlt {
    /**
     * The table has one entry per enum constant; an entry that is never written keeps the value 0,
     * which no case label uses.
     */
    public static final int[] $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];

    static {
        try {
            // A separate try per store means a NoSuchFieldError for one missing constant only
            // leaves that entry at 0.
            $SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
