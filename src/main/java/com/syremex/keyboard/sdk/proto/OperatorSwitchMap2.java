/*
 * Maps each ComparisonOperator constant's ordinal to a fixed case number from 1 to 8, so that a
 * switch over the operator can use numbers that do not depend on the enum's declaration order. The
 * array is sized from values() when the class loads, and any ordinal that is not assigned stays 0.
 */
package com.syremex.keyboard.sdk.proto;

public abstract class OperatorSwitchMap2 {
    public static final int[] $SwitchMap$com$syremex$keyboard$sdk$gf$ComparisonOperator = new int[ComparisonOperator.values().length];

    static {
        try {
            // Each assignment has its own try, so a constant missing at run time raises
            // NoSuchFieldError and skips only that entry. For example, if LESS_THAN were absent,
            // the entries for the other seven constants would still be filled.
            $SwitchMap$com$syremex$keyboard$sdk$gf$ComparisonOperator[ComparisonOperator.EQUALS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$gf$ComparisonOperator[ComparisonOperator.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$gf$ComparisonOperator[ComparisonOperator.GREATER_THAN_EQUALS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$gf$ComparisonOperator[ComparisonOperator.IDENTITY_EQUALS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$gf$ComparisonOperator[ComparisonOperator.IDENTITY_NOT_EQUALS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$gf$ComparisonOperator[ComparisonOperator.LESS_THAN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$gf$ComparisonOperator[ComparisonOperator.LESS_THAN_EQUALS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syremex$keyboard$sdk$gf$ComparisonOperator[ComparisonOperator.NOT_EQUALS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
