package com.syremex.keyboard.sdk.hex2;

import com.syremex.keyboard.sdk.lambdas.LambdaBase;
import com.syremex.keyboard.sdk.util.Util;

import kotlin.jvm.functions.Function1;

public final class HexFormatter extends LambdaBase implements Function1<Number, CharSequence> {
    public static final HexFormatter INSTANCE = new HexFormatter();

    public HexFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Number b) {
        // byteValue keeps only the low 8 bits, so 255 and -1 both print "ff". The output is always
        // two hex digits.
        return Util.format(new Object[]{b.byteValue()}, 1, "%02x", "format(this, *args)");
    }
}
