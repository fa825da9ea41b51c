/*
 * Script-style number value wrapping a Double, where a null input becomes NaN. stringValue uses
 * fixed names for the infinities and a trimmed decimal for ordinary values, choosing between plain
 * and exponent form by the size of the exponent. booleanValue treats NaN and zero as false,
 * equality and hashing follow Double, and the only method that invoke accepts is toString.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.oj.MessagingTransport;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class NumberValue implements JsValue {

    public final Double value;

    public NumberValue(Double d) {
        if (d == null) {
            this.value = Double.NaN;
        } else {
            this.value = d;
        }
    }

    @Override
    public final Iterator keyIterator() {
        // Numbers have no keys, so the iterator is null rather than empty.
        return null;
    }

    @Override
    public final JsValue invoke(String str, MessagingTransport transport, ArrayList arrayList) {
        if ("toString".equals(str)) {
            return new StringValue(stringValue());
        }
        // Any other method name fails with an error naming the number and the method.
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", stringValue(), str));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NumberValue)) {
            return false;
        }
        // Double.equals makes two NaN values equal and keeps 0.0 and -0.0 apart, unlike the ==
        // operator.
        return this.value.equals(((NumberValue) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String stringValue() {
        Double d = this.value;
        if (Double.isNaN(d.doubleValue())) {
            return "";
        }
        if (Double.isInfinite(d.doubleValue())) {
            return d > 0.0d ? "Infinity" : "-Infinity";
        }
        BigDecimal decimal = BigDecimal.valueOf(d.doubleValue());
        // Zero is set to scale 0; any other value loses its trailing zeros, so 2.50 becomes 2.5
        // with scale 1 and precision 2.
        BigDecimal stripped = decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros();
        DecimalFormat decimalFormat = new DecimalFormat("");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // With a positive scale the minimum fraction digits is precision - 1, so 2.5 gives 1;
        // otherwise it is scale - 1, for example -3 for 100 (stripped to 1E+2), which
        // DecimalFormat treats as zero.
        decimalFormat.setMinimumFractionDigits((stripped.scale() > 0 ? stripped.precision() : stripped.scale()) - 1);
        String formatted = decimalFormat.format(stripped);
        int indexOf = formatted.indexOf("");
        if (indexOf > 0) {
            int exponent = Integer.parseInt(formatted.substring(indexOf + 1));
            // Exponents from -6 through 20 use the plain decimal string, so 1e20 prints in full;
            // exponents outside that range, such as 21 or -7, keep the exponent form with its
            // markers rewritten.
            if ((exponent >= 0 || exponent <= -7) && (exponent < 0 || exponent >= 21)) {
                formatted = formatted.replace("", "").replace("", "");
            } else {
                formatted = stripped.toPlainString();
            }
        }
        return formatted;
    }

    @Override
    public final Boolean booleanValue() {
        Double d = this.value;
        // NaN and both zeros are false; every other value, infinities included, is true.
        return Boolean.valueOf((Double.isNaN(d.doubleValue()) || d.doubleValue() == 0.0d) ? false : true);
    }

    @Override
    public final Double doubleValue() {
        return this.value;
    }

    @Override
    public final JsValue copy() {
        // Double is immutable, so the copy shares the same boxed value.
        return new NumberValue(this.value);
    }

    @Override
    public final String toString() {
        return stringValue();
    }
}
