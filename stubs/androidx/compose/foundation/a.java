package androidx.compose.foundation;

import androidx.compose.runtime.Composer;

/** Stand-in: foundation's isSystemInDarkTheme under its R8 name (androidx.compose.foundation.a.l). */
public final class a {
    private a() {
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) with the default mask */
    public static void c(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription,
                         androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment,
                         androidx.compose.ui.layout.ContentScale contentScale, float alpha,
                         androidx.compose.ui.graphics.ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        com.syremex.keyboard.sdk.compose.bridge.Ui.image(painter, contentDescription, modifier, alignment, contentScale, alpha,
                colorFilter, composer, changed, defaults);
    }

    public static boolean l(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }

    /** Modifier.background(color) with its default (rectangle) shape */
    public static androidx.compose.ui.Modifier g(androidx.compose.ui.Modifier modifier, long color) {
        return com.syremex.keyboard.sdk.compose.bridge.SetupBridge.background(modifier, color);
    }
}
