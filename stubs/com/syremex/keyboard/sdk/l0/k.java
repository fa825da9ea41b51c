package com.syremex.keyboard.sdk.l0;

import androidx.compose.foundation.layout.Arrangement;

/** Stand-in: the Arrangement constants under their R8 names (l0.k). */
public final class k {
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Vertical c_3 = Arrangement.INSTANCE.getTop();
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical f = Arrangement.INSTANCE.getSpaceEvenly();

    private k() {
    }
}
