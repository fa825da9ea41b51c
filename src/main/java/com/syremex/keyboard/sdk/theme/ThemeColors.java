/*
 * Declares the app's fixed palette as Compose colours packed into long values. ColorKt.Color
 * builds each one once from an ARGB literal when the class loads. The constants do not read one
 * another, and many share a literal, so editing one shade changes only the constant edited. Any
 * duplicates must be edited too if they should follow.
 */
package com.syremex.keyboard.sdk.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ThemeColors {
    /**
     * COLOR_4, COLOR_29 and COLOR_58 pass the same literal as COLOR_1. The constants are listed by
     * name rather than by number, which does not matter because none depends on another.
     */
    public static final long COLOR_1 = ColorKt.Color(4278190080L);
    /**
     * COLOR_2, COLOR_6, COLOR_15, COLOR_17, COLOR_31 and COLOR_33 share this literal with
     * COLOR_10.
     */
    public static final long COLOR_10 = ColorKt.Color(4294967295L);
    /**
     * These pairs share a literal: COLOR_11 with COLOR_41, COLOR_13 with COLOR_42, COLOR_14 with
     * COLOR_45, COLOR_26 with COLOR_56, COLOR_27 with COLOR_55, COLOR_28 with COLOR_51, COLOR_7
     * with COLOR_36, and COLOR_8 with COLOR_37.
     */
    public static final long COLOR_11 = ColorKt.Color(4294694908L);
    public static final long COLOR_12 = ColorKt.Color(4280881965L);
    public static final long COLOR_13 = ColorKt.Color(4294919482L);
    public static final long COLOR_14 = ColorKt.Color(4294957782L);
    public static final long COLOR_15 = ColorKt.Color(4294967295L);
    public static final long COLOR_16 = ColorKt.Color(4282449922L);
    public static final long COLOR_17 = ColorKt.Color(4294967295L);
    /**
     * COLOR_20 and COLOR_53 repeat this literal. Likewise COLOR_50 and COLOR_57 repeat COLOR_22's,
     * and COLOR_49 and COLOR_54 repeat COLOR_47's.
     */
    public static final long COLOR_18 = ColorKt.Color(4279966495L);
    public static final long COLOR_19 = ColorKt.Color(4294177779L);
    public static final long COLOR_2 = ColorKt.Color(4294967295L);
    public static final long COLOR_20 = ColorKt.Color(4279966495L);
    public static final long COLOR_21 = ColorKt.Color(4292993772L);
    public static final long COLOR_22 = ColorKt.Color(4282664783L);
    public static final long COLOR_23 = ColorKt.Color(4285822847L);
    public static final long COLOR_24 = ColorKt.Color(4294111476L);
    public static final long COLOR_25 = ColorKt.Color(4281348147L);
    public static final long COLOR_26 = ColorKt.Color(4289578751L);
    public static final long COLOR_27 = ColorKt.Color(4278213313L);
    public static final long COLOR_28 = ColorKt.Color(4291086032L);
    public static final long COLOR_29 = ColorKt.Color(4278190080L);
    public static final long COLOR_3 = ColorKt.Color(4293125091L);
    public static final long COLOR_30 = ColorKt.Color(4285887861L);
    public static final long COLOR_31 = ColorKt.Color(4294967295L);
    public static final long COLOR_32 = ColorKt.Color(4280690214L);
    public static final long COLOR_33 = ColorKt.Color(4294967295L);
    public static final long COLOR_34 = ColorKt.Color(4290758364L);
    public static final long COLOR_35 = ColorKt.Color(4280889409L);
    public static final long COLOR_36 = ColorKt.Color(4283367300L);
    public static final long COLOR_37 = ColorKt.Color(4279117077L);
    public static final long COLOR_38 = ColorKt.Color(4292787423L);
    public static final long COLOR_39 = ColorKt.Color(4282394691L);
    public static final long COLOR_4 = ColorKt.Color(4278190080L);
    public static final long COLOR_40 = ColorKt.Color(4283973211L);
    public static final long COLOR_41 = ColorKt.Color(4294694908L);
    public static final long COLOR_42 = ColorKt.Color(4294919482L);
    public static final long COLOR_43 = ColorKt.Color(4287823882L);
    public static final long COLOR_44 = ColorKt.Color(4285071365L);
    public static final long COLOR_45 = ColorKt.Color(4294957782L);
    public static final long COLOR_46 = ColorKt.Color(4279834905L);
    public static final long COLOR_47 = ColorKt.Color(4293124838L);
    public static final long COLOR_48 = ColorKt.Color(4280229667L);
    public static final long COLOR_49 = ColorKt.Color(4293124838L);
    public static final long COLOR_5 = ColorKt.Color(4283915889L);
    public static final long COLOR_50 = ColorKt.Color(4282664783L);
    public static final long COLOR_51 = ColorKt.Color(4291086032L);
    public static final long COLOR_52 = ColorKt.Color(4287533209L);
    public static final long COLOR_53 = ColorKt.Color(4279966495L);
    public static final long COLOR_54 = ColorKt.Color(4293124838L);
    public static final long COLOR_55 = ColorKt.Color(4278213313L);
    public static final long COLOR_56 = ColorKt.Color(4289578751L);
    public static final long COLOR_57 = ColorKt.Color(4282664783L);
    public static final long COLOR_58 = ColorKt.Color(4278190080L);
    public static final long COLOR_59 = ColorKt.Color(4075021283L);
    public static final long COLOR_6 = ColorKt.Color(4294967295L);
    /**
     * This is the only int literal here, so Java binds the int overload of ColorKt.Color instead
     * of the long one; the result is still stored as a long like the rest.
     */
    public static final long COLOR_60 = ColorKt.Color(1291845632);
    public static final long COLOR_61 = ColorKt.Color(4065812081L);
    public static final long COLOR_62 = ColorKt.Color(4067513715L);
    public static final long COLOR_63 = ColorKt.Color(4076534269L);
    public static final long COLOR_64 = ColorKt.Color(4281648985L);
    public static final long COLOR_65 = ColorKt.Color(4282549748L);
    public static final long COLOR_7 = ColorKt.Color(4283367300L);
    public static final long COLOR_8 = ColorKt.Color(4279117077L);
    public static final long COLOR_9 = ColorKt.Color(4285617523L);

    static {
        // Palette values that are computed but never stored.
        ColorKt.Color(4278190080L);
        ColorKt.Color(4278190080L);
    }
}
