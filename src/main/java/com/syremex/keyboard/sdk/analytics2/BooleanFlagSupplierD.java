/*
 * FlagSupplier returning the boolean MeasurementFlags5.disableFirebaseInstanceIdFlag. The cast and
 * getClass demand a non-null MeasurementFlags5 from the provider, and the boolean is boxed again
 * when returned as Object.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.ServiceFlagProvider;
import com.syremex.keyboard.sdk.proto.MeasurementFlags5;
import com.syremex.keyboard.sdk.proto.ServiceFlagMarker;

import java.util.List;

public final class BooleanFlagSupplierD implements FlagSupplier {

    public static final BooleanFlagSupplierD INSTANCE = new BooleanFlagSupplierD();

    @Override
    public final Object get() {
        List flags = FlagRegistry.allFlags;
        ((MeasurementFlags5) (ServiceFlagMarker) ServiceFlagProvider.INSTANCE.get()).getClass();
        return ((Boolean) MeasurementFlags5.disableFirebaseInstanceIdFlag.value()).booleanValue();
    }
}
