/*
 * Lookup table from protobuf MethodToInvoke ordinals to fixed case numbers 1 to 7, so a switch
 * over that enum can index by ordinal.
 */
package com.syremex.keyboard.sdk.config;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class ConfigSwitchMap {
    /**
     * Sized from the enum at run time; any slot left unassigned stays 0, which matches none of the
     * case numbers.
     */
    public static final int[] $SwitchMap$com$syremex$keyboard$sdk$sk$i0 = new int[MethodToInvoke.values().length];

    static {
        // Each assignment catches NoSuchFieldError on its own, so a protobuf runtime lacking one
        // of these constants only leaves that slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$syremex$keyboard$sdk$sk$i0[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$sk$i0[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$sk$i0[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$sk$i0[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$sk$i0[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$sk$i0[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$sk$i0[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
