/*
 * Kotlin one-argument function object, shared through a single instance, that renders a number as
 * two lowercase hexadecimal digits.
 */
package com.syremex.keyboard.sdk.hex2;

import java.util.Arrays;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class HexFormatter extends Lambda<CharSequence> implements Function1<Number, CharSequence> {
    public static final HexFormatter INSTANCE = new HexFormatter();

    public HexFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Number b) {
        // Only the low eight bits survive byteValue, and %02x prints a negative Byte in its
        // unsigned form, so 255 and -1 both give "ff" and 10 gives "0a".
        return String.format("%02x", Arrays.copyOf(new Object[]{b.byteValue()}, 1));
    }
}
