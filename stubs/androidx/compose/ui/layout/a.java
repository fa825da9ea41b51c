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

    public static kotlin.jvm.functions.Function3 k(Modifier modifier) {
        return LayoutKt.materializerOf(modifier);
    }
}
