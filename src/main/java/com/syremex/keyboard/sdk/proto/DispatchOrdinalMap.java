/*
 * Fills a table sized to the number of MethodToInvoke constants, once at class load.
 */
package com.syremex.keyboard.sdk.proto;

import com.google.protobuf.GeneratedMessageLite;

// Maps dispatch kinds to switch case numbers.
public abstract class DispatchOrdinalMap {
    public static final int[] ordinalMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // Positions 3, 4, 2, 5, 6, 0 and 1 receive 1 to 7 in that order, so position 2 selects
            // case 3; any other position keeps 0.
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
