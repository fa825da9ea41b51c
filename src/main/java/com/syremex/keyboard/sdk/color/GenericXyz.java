/*
 * Colour space for generic XYZ with every component limited to -2 to 2. getMin and getMax report
 * those bounds for any index, and the clamping and packing methods clamp their inputs with the
 * shared helper.
 */
package com.syremex.keyboard.sdk.color;

import androidx.compose.ui.graphics.a;

import kotlin.ranges.RangesKt;

public final class GenericXyz extends ColorSpace2 {

    public GenericXyz() {
        super("Generic XYZ", AnimBuilder.XYZ, 14);
    }

    public static float clamp(float f) {
        // Values below -2 become -2 and values above 2 become 2; for example, 2.5f becomes 2.0f.
        return RangesKt.coerceIn(f, -2.0f, 2.0f);
    }

    @Override
    public float clampZ(float f, float f2, float f3) {
        return clamp(f3);
    }

    @Override
    public float getMax(int i2) {
        return 2.0f;
    }

    @Override
    public float getMin(int i2) {
        return -2.0f;
    }

    @Override
    public long pack(float f, float f2, float f3) {
        float clamp = clamp(f);
        float clamp2 = clamp(f2);
        // Clamped x goes into the upper 32 bits and clamped y into the lower 32 bits as raw float
        // bits; z is not stored. For example, x = 3 becomes 2.0f, giving a high half of
        // 0x40000000.
        return (Float.floatToRawIntBits(clamp2) & 4294967295L) | ((long) Float.floatToRawIntBits(clamp) << 32);
    }

    @Override
    public long packWithAlpha(float f, float f2, float f3, float f4, ColorSpace2 colorSpace) {
        return a.b(clamp(f), clamp(f2), clamp(f3), f4, colorSpace);
    }
}
