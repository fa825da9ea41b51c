/*
 * FlagSupplier reading the boolean MeasurementFlags2.ITEM_SCOPED_CLIENT_FLAG. The provider must
 * return a non-null MeasurementFlags2, otherwise the cast or getClass throws an exception that
 * ConfigFlag.resolve does not catch.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.FlagNames;
import com.syremex.keyboard.sdk.proto.FlagNamesProvider;
import com.syremex.keyboard.sdk.proto.MeasurementFlags2;

import java.util.List;

public final class BooleanFlagSupplierG implements FlagSupplier {

    public static final BooleanFlagSupplierG INSTANCE = new BooleanFlagSupplierG();

    @Override
    public final Object get() {
        List flags = FlagRegistry.allFlags;
        ((MeasurementFlags2) (FlagNames) FlagNamesProvider.INSTANCE.get()).getClass();
        return ((Boolean) MeasurementFlags2.ITEM_SCOPED_CLIENT_FLAG.value()).booleanValue();
    }
}
