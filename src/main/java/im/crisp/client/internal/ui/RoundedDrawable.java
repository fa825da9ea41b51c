package im.crisp.client.internal.ui;

import android.graphics.drawable.GradientDrawable;

/** A solid rounded rectangle of one colour, behind buttons and badges. */
public final class RoundedDrawable extends GradientDrawable {

    public RoundedDrawable(int color, float radius) {
        setColor(color);
        setCornerRadius(radius);
    }
}
