/*
 * Supplies button spacing constants and two helpers. The first turns a boolean into four padding
 * values. The second resolves four button colors and hands them to b0.a. The color helper reads
 * the scheme through the composer only for the colors whose bit is set in i2. It calls U at entry
 * and t(false) on its single exit path, because it has no early return.
 */
package com.syremex.keyboard.sdk.anywrite;

import com.syremex.keyboard.sdk.l0.c1;
import com.syremex.keyboard.sdk.t1.t;
import com.syremex.keyboard.sdk.ui.a0;
import com.syremex.keyboard.sdk.ui.b0;
import com.syremex.keyboard.sdk.ui.n0;
import com.syremex.keyboard.sdk.ui.p0;

public final class AnyWriteButtonDefaults {

    /**
     * contentPadding uses smallPadding and mediumPadding when given true, and smallSpacing and
     * mediumSpacing when given false.
     */
    public static final float smallSpacing = 8;
    public static final float smallPadding = 7;
    public static final float mediumSpacing = 24;
    public static final float mediumPadding = 16;
    public static final float largeSpacing = 32;

    /**
     * z true gives c1(16, 7, 16, 7), and z false gives c1(24, 8, 24, 8).
     */
    public static c1 contentPadding(boolean z) {
        float f3 = z ? mediumPadding : mediumSpacing;
        float f4 = smallPadding;
        float f5 = smallSpacing;
        return new c1(f3, z ? f4 : f5, z ? mediumPadding : mediumSpacing, z ? f4 : f5);
    }

    public static a0 filledButtonColors(long j, com.syremex.keyboard.sdk.a1.k composer, int i, int i2) {
        com.syremex.keyboard.sdk.a1.o composerImpl = (com.syremex.keyboard.sdk.a1.o) composer;
        composerImpl.U(-354575701);
        // Each bit set in i2 takes that color from the current color scheme.
        if ((i2 & 1) != 0) {
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
            }
            n0 colorScheme = (n0) composerImpl.l(p0.a_3);
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Y();
            }
            j = colorScheme.a_3;
        }
        long j2;
        // A color whose bit is clear stays 0L, while j keeps the caller's value. For i2 = 5, j
        // comes from a_3 and j3 is a_3 passed to t.b with 0.12f, while j2 and j4 stay 0L.
        if ((i2 & 2) != 0) {
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
            }
            n0 colorScheme = (n0) composerImpl.l(p0.a_3);
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Y();
            }
            j2 = colorScheme.b;
        } else {
            j2 = 0L;
        }
        long j3;
        if ((i2 & 4) != 0) {
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
            }
            n0 colorScheme = (n0) composerImpl.l(p0.a_3);
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Y();
            }
            j3 = t.b(colorScheme.a_3, 0.12f);
        } else {
            j3 = 0L;
        }
        long j4;
        if ((i2 & 8) != 0) {
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
            }
            n0 colorScheme = (n0) composerImpl.l(p0.a_3);
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Y();
            }
            j4 = t.b(colorScheme.a_3, 0.38f);
        } else {
            j4 = 0L;
        }
        if (com.syremex.keyboard.sdk.bf.g.M()) {
            com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.designsystem.component.AnyWriteButtonDefaults.filledButtonColors (Button.kt:424)");
        }
        // The mask keeps bits 1 to 12 of i and drops bit 0 and every bit from 13 up, so i = 0x1FF
        // is passed on as 0x1FE.
        a0 colors = b0.a(j, j2, j3, j4, composerImpl, (i & 0x1c00) | (i & 0xe) | (i & 0x70) | (i & 0x380) | 0, 0);
        if (com.syremex.keyboard.sdk.bf.g.M()) {
            com.syremex.keyboard.sdk.bf.g.Y();
        }
        composerImpl.t(false);
        return colors;
    }
}
