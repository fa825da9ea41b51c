/*
 * Forwards to LayoutIdKt.layoutId, LayoutKt.materializerOf and a Ui layout helper.
 */
package androidx.compose.ui.layout;

import androidx.compose.ui.Modifier;

/** Stand-in: LayoutKt.materializerOf under its R8 name (androidx.compose.ui.layout.a.k). */
public final class a {
    private a() {
    }

    /** Modifier.layoutId(id) */
    public static Modifier i(Modifier modifier, Object layoutId) {
        return LayoutIdKt.layoutId(modifier, layoutId);
    }

    /** MultiMeasureLayout(modifier, content, measurePolicy) */
    public static void a(Modifier modifier, kotlin.jvm.functions.Function2 content, MeasurePolicy measurePolicy,
                         androidx.compose.runtime.Composer composer, int changed, int defaults) {
        com.syremex.keyboard.sdk.compose.bridge.Ui.layout(modifier, content, measurePolicy, composer);
    }

    public static kotlin.jvm.functions.Function3 k(Modifier modifier) {
        return LayoutKt.materializerOf(modifier);
    }
}
