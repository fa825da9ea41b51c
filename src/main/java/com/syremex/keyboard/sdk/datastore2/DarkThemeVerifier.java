/*
 * Protobuf enum check that accepts an int only when DarkThemeConfig.forNumber returns non-null for
 * it, shared through INSTANCE.
 */
package com.syremex.keyboard.sdk.datastore2;

import com.google.protobuf.Internal;

public final class DarkThemeVerifier implements Internal.EnumVerifier {

    public static final DarkThemeVerifier INSTANCE = new DarkThemeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return DarkThemeConfig.forNumber(i) != null;
    }
}
