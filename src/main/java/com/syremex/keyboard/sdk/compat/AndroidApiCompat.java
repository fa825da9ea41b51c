/*
 * Static wrappers, each doing one Android framework call or cast: line-break and editor-bounds
 * builders, BoringLayout measurement and construction, back-callback registration, and typed
 * Parcelable reads from an Intent. Nothing is kept between calls. measureBoring produces the
 * metrics that createBoringLayout takes.
 */
package com.syremex.keyboard.sdk.compat;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.syremex.keyboard.sdk.t.y;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityArgs;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;

public abstract class AndroidApiCompat {

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    /**
     * True goes in as the fallback line-spacing flag and null as the metrics to reuse, so each
     * call allocates new Metrics. The result is null when the text is not boring, for example when
     * it contains a line break.
     */
    public static BoringLayout.Metrics measureBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDir) {
        return BoringLayout.isBoring(charSequence, textPaint, textDir, true, null);
    }

    /**
     * Forwards all eleven arguments unchanged and in order. The metrics should describe this same
     * text and paint, as returned by measureBoring, because the single line is sized from them.
     */
    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int wrapWidth, Layout.Alignment align, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, boolean useFallbackLineSpacing) {
        return new BoringLayout(charSequence, textPaint, wrapWidth, align, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * A plain cast: a non-callback argument throws ClassCastException, and null passes through as
     * null.
     */
    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    /**
     * Returns null when the Intent has no paywall_args extra or the extra is not a
     * PaywallActivityArgs; the Object return type leaves the cast to callers.
     */
    public static Object getPaywallArgs(Intent intent) {
        return intent.getParcelableExtra("paywall_args", PaywallActivityArgs.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, y callback) {
        // 1000000 is the overlay priority
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    /**
     * Same lookup as getPaywallArgs, under paywall_result and typed as PaywallResult.
     */
    public static Object getPaywallResult(Intent intent) {
        return intent.getParcelableExtra("paywall_result", PaywallResult.class);
    }

    /**
     * Same pattern for the ClientCallbackMessenger key, typed as Messenger; null when absent.
     */
    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
