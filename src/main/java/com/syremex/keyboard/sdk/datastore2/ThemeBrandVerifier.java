package com.syremex.keyboard.sdk.datastore2;

import com.syremex.keyboard.sdk.protobuf.EnumVerifier;

public final class ThemeBrandVerifier implements EnumVerifier {

    public static final ThemeBrandVerifier INSTANCE = new ThemeBrandVerifier();

    @Override
    public final boolean isInRange(int i) {
        return ThemeStyle.forNumber(i) != null;
    }
}
