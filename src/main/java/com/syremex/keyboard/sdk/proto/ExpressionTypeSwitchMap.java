/*
 * Gives each ExpressionType constant, indexed by its ordinal, a fixed case number from 1 to 13
 * that switch code can use in place of the ordinal, so the numbers stay the same even if the
 * enum's declaration order changes.
 */
package com.syremex.keyboard.sdk.proto;

public abstract class ExpressionTypeSwitchMap {
    /**
     * Sized to the enum's constant count at run time; any constant not assigned below keeps the
     * default 0.
     */
    public static final int[] $SwitchMap$com$syremex$keyboard$sdk$proto$ExpressionType = new int[ExpressionType.values().length];

    static {
        try {
            // Each assignment sits in its own try, so a constant missing at run time, which raises
            // NoSuchFieldError, leaves only its own slot at 0 while the rest are still filled.
            $SwitchMap$com$syremex$keyboard$sdk$proto$ExpressionType[ExpressionType.ASSIGN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ExpressionType[ExpressionType.CONST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ExpressionType[ExpressionType.CREATE_ARRAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ExpressionType[ExpressionType.CREATE_OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ExpressionType[ExpressionType.EXPRESSION_LIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ExpressionType[ExpressionType.GET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ExpressionType[ExpressionType.GET_INDEX.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ExpressionType[ExpressionType.GET_PROPERTY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ExpressionType[ExpressionType.NULL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ExpressionType[ExpressionType.SET_PROPERTY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ExpressionType[ExpressionType.TYPEOF.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ExpressionType[ExpressionType.UNDEFINED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The case numbers follow this listing order, not the ordinals; for example, if VAR
            // were declared first, slot 0 would hold 13.
            $SwitchMap$com$syremex$keyboard$sdk$proto$ExpressionType[ExpressionType.VAR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
    }
}
