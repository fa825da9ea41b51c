/*
 * FlagSupplier reading StackTraceFlags.STACK_TRACE_FLAG as a boolean. The provider's instance must
 * be a non-null StackTraceFlags, or the cast or getClass throws before the flag is read.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.StackTraceFlagsProvider;
import com.syremex.keyboard.sdk.proto.StackTraceFlags;
import com.syremex.keyboard.sdk.proto.FlagsMarker;

import java.util.List;

public final class BooleanFlagSupplierB implements FlagSupplier {

    public static final BooleanFlagSupplierB INSTANCE = new BooleanFlagSupplierB();

    @Override
    public final Object get() {
        List flags = FlagRegistry.allFlags;
        ((StackTraceFlags) (FlagsMarker) StackTraceFlagsProvider.INSTANCE.get()).getClass();
        return ((Boolean) StackTraceFlags.STACK_TRACE_FLAG.value()).booleanValue();
    }
}
