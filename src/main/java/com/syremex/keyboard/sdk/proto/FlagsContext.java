/*
 * Value object pairing an Android Context with an optional supplier of hermetic file overrides.
 * equals and hashCode use both fields, so two instances built from equal parts are interchangeable
 * as map keys. The context must be non-null, while the supplier may be null.
 */
package com.syremex.keyboard.sdk.proto;

import android.content.Context;
import com.syremex.keyboard.sdk.callbacks.CommonHelpers;
import com.google.common.base.Supplier;

public final class FlagsContext {
    public final Context context;
    public final Supplier hermeticFileOverrides;

    public FlagsContext(Context context, Supplier hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FlagsContext) {
            FlagsContext flagsContext = (FlagsContext) obj;
            Context context = flagsContext.context;
            // Calls equals on this.context, so a null context here throws NullPointerException.
            if (this.context.equals(context)) {
                Supplier supplier = flagsContext.hermeticFileOverrides;
                Supplier supplier2 = this.hermeticFileOverrides;
                // Null suppliers compare equal only to null; otherwise the supplier's own equals
                // decides.
                if (supplier2 == null) {
                    if (supplier == null) {
                        return true;
                    }
                } else if (supplier2.equals(supplier)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With a context hash of 0 and a null supplier this gives (0 ^ 1000003) * 1000003, which
        // overflows int to -721379959, then XOR 0 leaves it unchanged.
        int hashCode = (this.context.hashCode() ^ 1000003) * 1000003;
        Supplier supplier = this.hermeticFileOverrides;
        return hashCode ^ (supplier == null ? 0 : supplier.hashCode());
    }

    @Override
    public final String toString() {
        return CommonHelpers.concat5("FlagsContext{context=", String.valueOf(this.context), ", hermeticFileOverrides=", String.valueOf(this.hermeticFileOverrides), "}");
    }
}
