package com.syremex.keyboard.sdk.askai.ui;

import com.syremex.keyboard.sdk.errors.ErrorAction;

// Maps ErrorAction constants to the case labels of switch statements
public abstract class ActionTypeMapping {
    public static final int[] $SwitchMap$com$syremex$keyboard$sdk$routing$Destination;

    static {
        // The array is sized to every ErrorAction constant. Constants left unmapped stay 0, which
        // matches no case label and goes to default.
        int[] mapping = new int[ErrorAction.values().length];
        try {
            mapping[ErrorAction.SUBSCRIPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorAction.BACK_TO_HOME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$syremex$keyboard$sdk$routing$Destination = mapping;
    }
}
