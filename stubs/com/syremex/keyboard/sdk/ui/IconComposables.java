package com.syremex.keyboard.sdk.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import com.syremex.keyboard.sdk.compose.bridge.Ui;

/** Stand-in: material3's Icon(painter, …, tint) under the name the lowered top-bar icon calls it (tint as a packed colour). */
public final class IconComposables {
    private IconComposables() {
    }

    public static void Icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        Ui.icon(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
