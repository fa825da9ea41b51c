package com.syremex.keyboard.sdk.ui;

import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Stand-in: material3's LocalShapes (internal to Kotlin) under its R8 name (ui.x2.a_3). */
public final class x2 {
    public static final ProvidableCompositionLocal a_3 = ShapesKt.getLocalShapes();

    private x2() {
    }
}
