package com.syremex.keyboard.sdk.l0;

import androidx.compose.foundation.layout.ColumnScopeInstance;

/** Stand-in: ColumnScopeInstance under its R8 name (l0.x.a). */
public final class x {
    public static final ColumnScopeInstance a = ColumnScopeInstance.INSTANCE;

    private x() {
    }
}
