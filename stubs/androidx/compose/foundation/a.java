package androidx.compose.foundation;

import androidx.compose.runtime.Composer;

/** Stand-in: foundation's isSystemInDarkTheme under its R8 name (androidx.compose.foundation.a.l). */
public final class a {
    private a() {
    }

    public static boolean l(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }
}
