/*
 * Protobuf enum check that accepts an int only when ThemeStyle.forNumber returns non-null for it,
 * shared through INSTANCE.
 */
package com.syremex.keyboard.sdk.datastore2;

import com.google.protobuf.Internal;

public final class ThemeBrandVerifier implements Internal.EnumVerifier {

    public static final ThemeBrandVerifier INSTANCE = new ThemeBrandVerifier();

    @Override
    public final boolean isInRange(int i) {
        return ThemeStyle.forNumber(i) != null;
    }
}
