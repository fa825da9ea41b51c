/*
 * Reads the elevation-overlay theme attributes and the surface color from a Context once and keeps
 * them with the display density in immutable fields. The CloseUtils resolvers receive false for
 * the flag and 0 for each color as their last argument.
 */
package com.syremex.keyboard.sdk.elevation;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.content.Context;

import com.syremex.keyboard.sdk.util.CloseUtils;

public final class ElevationOverlayConfig {
    /**
     * Math.round(5.1000000000000005) gives 5, so this constant equals 5.
     */
    public static final int ELEVATION_SHADOW_DP = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final boolean enabled;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        int i = R.attr.elevationOverlayEnabled;
        this.enabled = CloseUtils.resolveBoolean(context, i, false);
        this.overlayColor = CloseUtils.resolveColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = CloseUtils.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = CloseUtils.resolveColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
