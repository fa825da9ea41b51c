/*
 * Maps each MethodToInvoke ordinal to the case number used by dynamicMethod switches, so ordinal 3
 * maps to 1 and ordinal 0 maps to 6. Entries that are never set stay 0, which falls to the default
 * case and throws.
 */
package com.syremex.keyboard.sdk.proto;

import com.google.protobuf.GeneratedMessageLite;

public abstract class OrdinalMap
{
    public static final int[] ordinalMap;
    
    static {
        // Sized to the enum so that every ordinal has a slot.
        ordinalMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];
        try {
            OrdinalMap.ordinalMap[3] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            OrdinalMap.ordinalMap[4] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            OrdinalMap.ordinalMap[2] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            OrdinalMap.ordinalMap[5] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            OrdinalMap.ordinalMap[6] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            OrdinalMap.ordinalMap[0] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            OrdinalMap.ordinalMap[1] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
    }
}
