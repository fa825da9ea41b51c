package androidx.compose.ui.graphics;

import com.syremex.keyboard.sdk.compose.bridge.Ui;

/** Stand-in: ColorKt.toArgb and the blend mode's PorterDuff form under their R8 names (a.w, a.y). */
public final class a {
    private a() {
    }

    public static int w(long color) {
        return Ui.toArgb(color);
    }

    public static android.graphics.PorterDuff.Mode y(int blendMode) {
        return Ui.porterDuff(blendMode);
    }
}
