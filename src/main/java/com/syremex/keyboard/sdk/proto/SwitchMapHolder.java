/*
 * Builds, once at class load, the table that EntryList.dynamicMethod reads with its argument minus
 * one.
 */
package com.syremex.keyboard.sdk.proto;

import com.google.protobuf.GeneratedMessageLite;

public abstract class SwitchMapHolder {
    // Maps method ordinals to the cases handled by dynamicMethod.
    public static final int[] switchMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // Example: dynamicMethod(4) reads index 3, gets 1 and creates a new EntryList.
            // dynamicMethod(1) reads index 0, gets 6 and returns the byte 1. Slots that are never
            // filled stay 0.
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
