package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/** Stand-in: SizeKt's fill modifiers under their R8 names (androidx.compose.foundation.layout.d). */
public final class d {
    public static final FillElement a = FillElement.Companion.width(1f);
    public static final FillElement c = FillElement.Companion.size(1f);

    private d() {
    }

    public static Modifier f(Modifier modifier) {
        return SizeKt.fillMaxWidth(modifier, 1f);
    }
}
