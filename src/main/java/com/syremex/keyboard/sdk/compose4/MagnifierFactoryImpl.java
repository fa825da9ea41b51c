/*
 * Builds platform Magnifier instances for a View and wraps each one in a MagnifierImpl. It either
 * uses the default Magnifier as is, or configures a Builder from density-converted size, corner
 * radius and elevation, plus zoom and clipping.
 */
package com.syremex.keyboard.sdk.compose4;

import android.view.View;
import android.widget.Magnifier;
import com.syremex.keyboard.sdk.density.Density;
import com.syremex.keyboard.sdk.geometry.Offset2;
import com.syremex.keyboard.sdk.math.RoundingUtils;

public final class MagnifierFactoryImpl implements MagnifierFactory {
    public static final MagnifierFactoryImpl INSTANCE = new MagnifierFactoryImpl();

    @Override
    public final MagnifierHandle createMagnifier(View view, boolean useDefaultMagnifier, long size, float cornerRadius, float elevation, boolean clippingEnabled, Density density, float initialZoom) {
        // With the default flag set, the size, radius, elevation, clipping, density and zoom
        // arguments are all ignored.
        if (useDefaultMagnifier) {
            return new MagnifierImpl(new Magnifier(view));
        }
        long sizePx = density.toSize(size);
        float cornerRadiusPx = density.toPx(cornerRadius);
        float elevationPx = density.toPx(elevation);
        Magnifier.Builder builder = new Magnifier.Builder(view);
        // An UNSPECIFIED size or a NaN value skips its setter and leaves the Builder's own
        // default. Width and height are rounded to whole pixels through RoundingUtils.roundToInt.
        if (sizePx != Offset2.UNSPECIFIED) {
            builder.setSize(RoundingUtils.roundToInt(Offset2.getWidth(sizePx)), RoundingUtils.roundToInt(Offset2.getHeight(sizePx)));
        }
        if (!Float.isNaN(cornerRadiusPx)) {
            builder.setCornerRadius(cornerRadiusPx);
        }
        if (!Float.isNaN(elevationPx)) {
            builder.setElevation(elevationPx);
        }
        if (!Float.isNaN(initialZoom)) {
            builder.setInitialZoom(initialZoom);
        }
        builder.setClippingEnabled(clippingEnabled);
        Magnifier magnifier = builder.build();
        return new MagnifierImpl(magnifier);
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
