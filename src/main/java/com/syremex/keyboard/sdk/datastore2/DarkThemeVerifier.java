package com.syremex.keyboard.sdk.datastore2;

import com.syremex.keyboard.sdk.protobuf.EnumVerifier;

public final class DarkThemeVerifier implements EnumVerifier {

    public static final DarkThemeVerifier INSTANCE = new DarkThemeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return DarkThemeConfig.forNumber(i) != null;
    }
}
