package com.syremex.keyboard.sdk.i2;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Stand-in: the ComposeUiNode node factory and setters under their R8 names (i2.g), read from
 * the real ComposeUiNode.Companion.
 */
public final class g {
    public static final kotlin.jvm.functions.Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final kotlin.jvm.functions.Function2 f_2 = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final kotlin.jvm.functions.Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final kotlin.jvm.functions.Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final kotlin.jvm.functions.Function2 i = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private g() {
    }
}
