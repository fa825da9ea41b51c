/*
 * Static forwarders from one-letter names to SizeKt or to the Ui and AskAiBridge helpers;
 * fillMaxWidth and fillMaxSize always use fraction 1.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import com.syremex.keyboard.sdk.compose.bridge.Ui;

/** Stand-in: SizeKt's modifiers under their R8 names (androidx.compose.foundation.layout.d). */
public final class d {
    /** fillMaxWidth() */
    public static final FillElement a = FillElement.Companion.width(1f);
    /** fillMaxSize() */
    public static final FillElement c = FillElement.Companion.size(1f);

    private d() {
    }

    /** Modifier.defaultMinSize(minWidth, minHeight) with the default mask (bit 0 width, bit 1 height) */
    public static Modifier b(float minWidth, int mask) {
        return Ui.defaultMinSize(Modifier.Companion, minWidth, 0f, mask);
    }

    public static Modifier f(Modifier modifier) {
        return SizeKt.fillMaxWidth(modifier, 1f);
    }

    /** Modifier.heightIn(min, max) */
    public static Modifier h(Modifier modifier, float min, float max) {
        return com.syremex.keyboard.sdk.compose.bridge.AskAiBridge.heightIn(modifier, min, max);
    }

    public static Modifier g(Modifier modifier, float height) {
        return Ui.height(modifier, height);
    }

    public static Modifier l(Modifier modifier, float size) {
        return Ui.size(modifier, size);
    }

    /** Modifier.wrapContentHeight() with its defaults */
    public static Modifier q(Modifier modifier) {
        return SizeKt.wrapContentHeight(modifier, androidx.compose.ui.Alignment.Companion.getCenterVertically(), false);
    }

    /** Modifier.wrapContentWidth(align, unbounded) with the default mask (bit 0 align, bit 1 unbounded) */
    public static Modifier s(Modifier modifier, boolean unbounded, int mask) {
        return SizeKt.wrapContentWidth(modifier, androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), (mask & 2) == 0 && unbounded);
    }

    public static Modifier o(Modifier modifier, float width) {
        return Ui.width(modifier, width);
    }

    /** Modifier.fillMaxSize() */
    public static Modifier e(Modifier modifier) {
        return SizeKt.fillMaxSize(modifier, 1f);
    }
}
