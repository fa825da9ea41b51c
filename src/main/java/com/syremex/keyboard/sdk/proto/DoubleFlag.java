/*
 * Defines a double-valued flag and converts raw stored values to Double: a Double passes through,
 * a Float widens, a String is parsed, and anything else is logged and yields null.
 */
package com.syremex.keyboard.sdk.proto;

import android.util.Log;
import com.syremex.keyboard.sdk.callbacks.CommonHelpers;

public final class DoubleFlag extends EventCounter {
    public DoubleFlag(FlagBuilder flagBuilder, Double d) {
        super(flagBuilder, "measurement.test.double_flag", d);
    }

    @Override
    public final Object coerceDouble(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Float) {
            return Double.valueOf(((Float) obj).doubleValue());
        }
        if (obj instanceof String) {
            try {
                return Double.valueOf(Double.parseDouble((String) obj));
            } catch (NumberFormatException unused) {
                // Not a number: logged below.
            }
        }
        // The logged name is the builder prefix joined to the flag name, except when the prefix is
        // the empty string.
        String str = this.flagBuilder.prefix;
        String str2 = this.flagName;
        if (str == null || !str.isEmpty()) {
            str2 = CommonHelpers.concat(str, str2);
        }
        Log.e("PhenotypeFlag", "Invalid double value for " + str2 + ": " + obj);
        return null;
    }
}
