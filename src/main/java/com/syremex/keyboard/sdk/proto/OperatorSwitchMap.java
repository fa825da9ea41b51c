/*
 * Gives each ArithmeticOperator constant a fixed case number from 1 to 10, in alphabetical order
 * of the names, stored at that constant's ordinal, so a switch on these numbers does not depend on
 * the enum's declaration order. The table is filled once in the static block, and any slot not
 * assigned stays 0.
 */
package com.syremex.keyboard.sdk.proto;

// Maps operator ordinals to switch case labels.
public abstract class OperatorSwitchMap {
    /**
     * Sized from the enum at class load, so every ordinal indexes inside the array; if ADD has
     * ordinal 3, slot 3 holds 1.
     */
    public static final int[] $SwitchMap$com$syremex$keyboard$sdk$proto$ArithmeticOperator = new int[ArithmeticOperator.values().length];

    static {
        // Each store has its own try, so a constant absent at runtime raises NoSuchFieldError only
        // for itself, leaving that slot 0 and the rest filled.
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ArithmeticOperator[ArithmeticOperator.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ArithmeticOperator[ArithmeticOperator.DIVIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ArithmeticOperator[ArithmeticOperator.MODULUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ArithmeticOperator[ArithmeticOperator.MULTIPLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ArithmeticOperator[ArithmeticOperator.NEGATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ArithmeticOperator[ArithmeticOperator.POST_DECREMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ArithmeticOperator[ArithmeticOperator.POST_INCREMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ArithmeticOperator[ArithmeticOperator.PRE_DECREMENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ArithmeticOperator[ArithmeticOperator.PRE_INCREMENT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$proto$ArithmeticOperator[ArithmeticOperator.SUBTRACT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
