package com.syremex.keyboard.sdk.config;

import com.syremex.keyboard.sdk.sk.i0;

public abstract class ConfigSwitchMap {
    public static final int[] $SwitchMap$com$syremex$keyboard$sdk$sk$i0 = new int[i0.values().length];

    static {
        try {
            $SwitchMap$com$syremex$keyboard$sdk$sk$i0[i0.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$sk$i0[i0.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$sk$i0[i0.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$sk$i0[i0.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$sk$i0[i0.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$sk$i0[i0.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$sk$i0[i0.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
