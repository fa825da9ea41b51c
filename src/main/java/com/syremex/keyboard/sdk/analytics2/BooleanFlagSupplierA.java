/*
 * FlagSupplier returning the boolean OptionFlags.optionFlag. A null holder instance throws
 * NullPointerException at getClass, which ConfigFlag.resolve does not catch.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.Option;
import com.syremex.keyboard.sdk.proto.OptionFlags;
import com.syremex.keyboard.sdk.proto.OptionHolder;

import java.util.List;

public final class BooleanFlagSupplierA implements FlagSupplier {

    public static final BooleanFlagSupplierA INSTANCE = new BooleanFlagSupplierA();

    @Override
    public final Object get() {
        List flags = FlagRegistry.allFlags;
        ((OptionFlags) (Option) OptionHolder.INSTANCE.get()).getClass();
        return ((Boolean) OptionFlags.optionFlag.value()).booleanValue();
    }
}
