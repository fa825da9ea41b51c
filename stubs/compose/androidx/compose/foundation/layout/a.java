package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/** Stand-in: PaddingKt and SpacerKt under their R8 names (androidx.compose.foundation.layout.a). */
public final class a {
    private a() {
    }

    public static Modifier n(Modifier modifier, PaddingValues padding) {
        return PaddingKt.padding(modifier, padding);
    }
}
