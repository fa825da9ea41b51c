/*
 * Provides one shared Kotlin function object that formats a number's low byte as a two-digit
 * lowercase hexadecimal string.
 */
package com.syremex.keyboard.sdk.hex;

import java.util.Arrays;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ByteHexFormatter extends Lambda implements Function1 {
    public static final ByteHexFormatter INSTANCE;

    static {
        ByteHexFormatter byteHexFormatter = new ByteHexFormatter();
        INSTANCE = byteHexFormatter;
    }

    public ByteHexFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // byteValue truncates first, so 255 and -1 both give "ff", and 26 gives "1a".
        return String.format("%02x", Arrays.copyOf(new Object[]{((Number) value).byteValue()}, 1));
    }
}
