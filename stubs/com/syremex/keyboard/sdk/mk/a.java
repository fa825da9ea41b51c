package com.syremex.keyboard.sdk.mk;

import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** Stand-in: collectIsFocusedAsState under its R8 name (mk.a.F), with an explicit composer. */
public final class a {
    private a() {
    }

    public static State F(InteractionSource interactionSource, Composer composer, int changed) {
        return FocusInteractionKt.collectIsFocusedAsState(interactionSource, composer, changed);
    }
}
