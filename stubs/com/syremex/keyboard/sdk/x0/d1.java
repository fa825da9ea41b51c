package com.syremex.keyboard.sdk.x0;

import androidx.compose.material3.InputPhases;

/** Stand-in: material3's text-field InputPhase values under their R8 name (x0.d1). */
public final class d1 {
    public static final Object Focused = InputPhases.FOCUSED;
    public static final Object UnfocusedEmpty = InputPhases.UNFOCUSED_EMPTY;
    public static final Object UnfocusedNotEmpty = InputPhases.UNFOCUSED_NOT_EMPTY;

    private d1() {
    }
}
