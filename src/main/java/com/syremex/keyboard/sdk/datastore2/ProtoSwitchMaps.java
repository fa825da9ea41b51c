/*
 * Builds, once at class initialization, a lookup that turns a MethodToInvoke ordinal into a case
 * number from 1 to 7 for a switch to branch on.
 */
package com.syremex.keyboard.sdk.datastore2;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

// Ordinal-to-case table for switches over MethodToInvoke.
public abstract class ProtoSwitchMaps {
    /**
     * Sized to the enum's constant count at runtime; any ordinal not assigned below keeps 0, a
     * value no listed case uses.
     */
    public static final int[] $SwitchMap$com$syremex$keyboard$sdk$protobuf$MethodToInvoke = new int[MethodToInvoke.values().length];

    static {
        // Each assignment is guarded on its own, so a constant absent from the loaded enum raises
        // NoSuchFieldError only for that entry and the rest of the table is still filled.
        try {
            $SwitchMap$com$syremex$keyboard$sdk$protobuf$MethodToInvoke[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$protobuf$MethodToInvoke[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$protobuf$MethodToInvoke[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$protobuf$MethodToInvoke[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$protobuf$MethodToInvoke[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$protobuf$MethodToInvoke[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$protobuf$MethodToInvoke[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
