/*
 * Fills a table keyed by RoundingMode ordinal once, when the class loads. It stores the values 1
 * to 8 for UNNECESSARY, DOWN, FLOOR, UP, CEILING, HALF_DOWN, HALF_UP and HALF_EVEN, in that order.
 * A switch reads table[mode.ordinal()], so its branch numbers do not depend on the enum's
 * declaration order.
 */
package com.syremex.keyboard.sdk.math;

import java.math.RoundingMode;

// Maps each RoundingMode to the case index used by switches over it.
public abstract class RoundingModeLookup {
    /**
     * There is one slot per enum constant; a slot that is never assigned stays 0 and matches no
     * branch.
     */
    public static final int[] $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];

    static {
        try {
            // Each store has its own try, so a NoSuchFieldError for one constant leaves only that
            // slot at 0.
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
