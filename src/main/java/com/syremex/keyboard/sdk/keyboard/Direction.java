/*
 * Five direction values, each with a fixed index that differs from its ordinal. CENTER is declared
 * first (ordinal 0) yet has index 5, while WEST, NORTH, EAST and SOUTH have ordinals and indexes 1
 * to 4.
 */
package com.syremex.keyboard.sdk.keyboard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Direction {
    CENTER(5),
    WEST(1),
    NORTH(2),
    EAST(3),
    SOUTH(4);

    private static final double PI_1_4 = 0.7853981633974483d;
    private static final double PI_2 = 6.283185307179586d;
    private static final double PI_3_4 = 2.356194490192345d;
    private static final double PI_5_4 = 3.9269908169872414d;
    private static final double PI_7_4 = 5.497787143782138d;

    @NotNull
    public static final DirectionCompanion Companion = new DirectionCompanion();

    /**
     * Built once from values(), so it keeps declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int index;

    Direction(int i) {
        this.index = i;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getIndex() {
        return this.index;
    }
}
