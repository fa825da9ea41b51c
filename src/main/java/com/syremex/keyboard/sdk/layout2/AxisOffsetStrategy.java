/*
 * Picks one component of a long offset by axis code and reads or adjusts it. Code 1 works on c.c,
 * any code other than 0 or 1 works on c.d, and code 0 divides both components by c.b before
 * scaling with c.g.
 */
package com.syremex.keyboard.sdk.layout2;

import com.syremex.keyboard.sdk.s1.c;
import com.syremex.keyboard.sdk.ze.a;

public final class AxisOffsetStrategy implements OffsetStrategy {
    public final int axis;

    public AxisOffsetStrategy(int axis) {
        this.axis = axis;
    }

    public final float axisValue(long offset) {
        switch (axis) {
            case 0:
                return c.b(offset);
            case 1:
                return Math.abs(c.c(offset));
            default:
                return Math.abs(c.d(offset));
        }
    }

    /**
     * Codes other than 0 subtract signum × amount from the chosen component and keep the other. A
     * c.c of -5 with amount 2 gives -5 - (-1 × 2) = -3, and a zero component is unchanged because
     * signum(0) is 0.
     */
    public final long applyDelta(float amount, long offset) {
        switch (axis) {
            case 0:
                float length = axisValue(offset);
                return c.e(offset, c.g(amount, a.j(c.c(offset) / length, c.d(offset) / length)));
            case 1:
                return a.j(c.c(offset) - (Math.signum(c.c(offset)) * amount), c.d(offset));
            default:
                return a.j(c.c(offset), c.d(offset) - (Math.signum(c.d(offset)) * amount));
        }
    }
}
