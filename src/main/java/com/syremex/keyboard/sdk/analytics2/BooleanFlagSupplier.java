/*
 * Singleton FlagSupplier that returns the SESSIONS_CHECK_ON_RESET flag, boxed as an Object, once
 * session flags are obtained.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.MeasurementFlags6;
import com.syremex.keyboard.sdk.proto.SessionFlagProvider;
import com.syremex.keyboard.sdk.proto.SessionFlags;

import java.util.List;

public final class BooleanFlagSupplier implements FlagSupplier {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();
    @Override
    public final Object get() {
        List flags = FlagRegistry.FLAGS;
        // The following getClass() call throws NullPointerException if this provider yields null.
        SessionFlags sessionFlags = (SessionFlags) SessionFlagProvider.INSTANCE.get();
        ((MeasurementFlags6) sessionFlags).getClass();
        return ((Boolean) MeasurementFlags6.SESSIONS_CHECK_ON_RESET.getValue()).booleanValue();
    }
}
