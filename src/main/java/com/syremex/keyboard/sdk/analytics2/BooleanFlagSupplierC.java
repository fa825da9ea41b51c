/*
 * FlagSupplier for the boolean TaskFlags.taskFlag. A null or wrongly typed TaskHolder instance
 * throws here, and ConfigFlag.resolve only catches IllegalStateException and SecurityException.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.TaskFlags;
import com.syremex.keyboard.sdk.proto.TaskMarker;
import com.syremex.keyboard.sdk.proto.TaskHolder;

import java.util.List;

public final class BooleanFlagSupplierC implements FlagSupplier {

    public static final BooleanFlagSupplierC INSTANCE = new BooleanFlagSupplierC();

    @Override
    public final Object get() {
        List flags = FlagRegistry.allFlags;
        ((TaskFlags) (TaskMarker) TaskHolder.INSTANCE.get()).getClass();
        return ((Boolean) TaskFlags.taskFlag.value()).booleanValue();
    }
}
