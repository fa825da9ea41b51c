package com.syremex.keyboard.sdk.hf;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Stand-in: Alignment constants and the composer's empty slot under their R8 names (hf.w). */
public final class w {
    public static final Object e = Composer.Companion.getEmpty();
    public static final Alignment k = Alignment.Companion.getTopStart();
    public static final Alignment o = Alignment.Companion.getCenter();
    public static final Alignment r = Alignment.Companion.getBottomCenter();
    public static final Alignment.Vertical t_2 = Alignment.Companion.getTop();
    public static final Alignment.Vertical u_2 = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal w = Alignment.Companion.getStart();
    public static final Alignment.Horizontal x = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal y = Alignment.Companion.getEnd();

    private w() {
    }

    /** The height size classes' breakpoints in dp: 2 expanded, 1 medium, 0 compact. */
    public static float B(int heightSizeClass) {
        return heightSizeClass == 2 ? 900f : heightSizeClass == 1 ? 480f : 0f;
    }
}
