/*
 * Wraps one drawable resource id in an EmptyMarker subtype. Equality and hash depend only on that
 * id, so two instances with the same id work as the same key.
 */
package com.syremex.keyboard.sdk.theme;

import com.syremex.keyboard.sdk.callbacks.CommonHelpers;
import com.syremex.keyboard.sdk.markers.EmptyMarker;

public final class MenuIcon extends EmptyMarker {
    public final int resId;

    public MenuIcon(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuIcon)) {
            return false;
        }
        return this.resId == ((MenuIcon) obj).resId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        // The text says DrawableResourceIcon rather than MenuIcon, for example
        // DrawableResourceIcon(id=5) when resId is 5.
        return CommonHelpers.appendIntString((new StringBuilder("DrawableResourceIcon(id=")), this.resId, ")");
    }
}
