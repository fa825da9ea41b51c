/*
 * Declares two static int arrays of identifiers, holding two and seven entries.
 */
package com.syremex.keyboard.sdk.attrs2;

public abstract class Styleable {
    public static final int[] firstIds = {2130969232, 2130969726};
    public static final int[] secondIds = {16842931, 2130969245, 2130969246, 2130969247, 2130969296, 2130969306, 2130969307};
}
