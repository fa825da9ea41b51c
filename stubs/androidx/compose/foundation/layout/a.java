package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.syremex.keyboard.sdk.compose.bridge.Ui;

/** Stand-in: PaddingKt and SpacerKt under their R8 names (androidx.compose.foundation.layout.a). */
public final class a {
    private a() {
    }

    /** Spacer(modifier) */
    public static void c(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    public static Modifier n(Modifier modifier, PaddingValues padding) {
        return PaddingKt.padding(modifier, padding);
    }

    /** padding(all) */
    public static Modifier o(Modifier modifier, float all) {
        return Ui.padding(modifier, all);
    }

    /** padding(horizontal, vertical) */
    public static Modifier p(Modifier modifier, float horizontal, float vertical) {
        return Ui.paddingSymmetric(modifier, horizontal, vertical, 0);
    }

    /** padding(horizontal, vertical) with the default mask */
    public static Modifier q(Modifier modifier, float horizontal, float vertical, int mask) {
        return Ui.paddingSymmetric(modifier, horizontal, vertical, mask);
    }

    /** padding(start, top, end, bottom) */
    public static Modifier r(Modifier modifier, float start, float top, float end, float bottom) {
        return Ui.paddingEach(modifier, start, top, end, bottom, 0);
    }

    /** padding(start, top, end, bottom) with the default mask */
    public static Modifier s(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return Ui.paddingEach(modifier, start, top, end, bottom, mask);
    }
}
