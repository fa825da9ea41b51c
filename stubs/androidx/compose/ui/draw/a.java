package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;

/** Stand-in: ClipKt's clipToBounds under its R8 name (androidx.compose.ui.draw.a.c). */
public final class a {
    private a() {
    }

    public static Modifier c(Modifier modifier) {
        return ClipKt.clipToBounds(modifier);
    }

    /** Modifier.clip(shape) */
    public static Modifier b(Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
