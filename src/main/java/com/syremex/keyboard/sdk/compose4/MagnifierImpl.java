/*
 * Drives the platform Magnifier held by PlatformMagnifier, applying zoom and position on each
 * update.
 */
package com.syremex.keyboard.sdk.compose4;

import android.widget.Magnifier;
import com.syremex.keyboard.sdk.geometry.Offset;
import com.syremex.keyboard.sdk.util.ColorUtils;

public final class MagnifierImpl extends PlatformMagnifier {
    @Override
    public final void update(long sourceCenter, long magnifierCenter, float zoom) {
        Magnifier magnifier = this.magnifier;
        // A NaN zoom keeps the current zoom. When magnifierCenter is specified the window is
        // placed there; otherwise only the source point is given and the platform positions the
        // window.
        if (!Float.isNaN(zoom)) {
            magnifier.setZoom(zoom);
        }
        if (ColorUtils.isSpecified(magnifierCenter)) {
            magnifier.show(Offset.getX(sourceCenter), Offset.getY(sourceCenter), Offset.getX(magnifierCenter), Offset.getY(magnifierCenter));
        } else {
            magnifier.show(Offset.getX(sourceCenter), Offset.getY(sourceCenter));
        }
    }

    protected MagnifierImpl() {
        super(null);
    }

    public MagnifierImpl(Magnifier magnifier) {
        super(magnifier);
    }
}
