package com.syremex.keyboard.sdk.di;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import co.tordara.android.feature.webview.WebViewRouteKt;
import kotlin.jvm.functions.Function0;

/**
 * The web view route as the lowered navigation content calls it (m0.ScreenContentLambda variant
 * 3): an explicit composer, the changed flags and a default mask in which bit 0 means "default
 * modifier"; the view model is always the route's own.
 */
public final class n0 {
    private n0() {
    }

    public static void k(Modifier modifier, Function0 onBackClick, Composer composer, int changed, int defaults) {
        WebViewRouteKt.WebViewRoute(modifier, onBackClick, null, composer, 0, (defaults & 1) | 4);
    }

    /** A how-to-use step's text with its bold part (default mask: bit 1 bold, bit 2 modifier). */
    public static void e(String text, String bold, Modifier modifier, Composer composer, int changed, int defaults) {
        com.syderix.valratra.core.ui.dialog.HowToUseDialogKt.HowToUseStep(text, bold, modifier, composer, changed, defaults);
    }
}
