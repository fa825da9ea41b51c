package com.syremex.keyboard.sdk.dispatch2;

import androidx.compose.ui.platform.InspectableValueKt;

/** Stand-in: NoInspectorInfo under its R8 name (dispatch2.r1.v). */
public final class r1 {
    public static final kotlin.jvm.functions.Function1 v = InspectableValueKt.getNoInspectorInfo();

    private r1() {
    }
}
