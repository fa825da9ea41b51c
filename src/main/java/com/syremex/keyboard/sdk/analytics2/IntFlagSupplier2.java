/*
 * Singleton FlagSupplier that returns ConfigFlagsImpl.NUMERIC_FLAG as an int, after fetching
 * config flags from ConfigFlagProvider.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.ConfigFlagProvider;
import com.syremex.keyboard.sdk.proto.ConfigFlags;
import com.syremex.keyboard.sdk.proto.ConfigFlagsImpl;

import java.util.List;

public final class IntFlagSupplier2 implements FlagSupplier {
    public static final IntFlagSupplier2 INSTANCE = new IntFlagSupplier2();
    @Override
    public final Object get() {
        List flags = FlagRegistry.FLAGS;
        ConfigFlags configFlags = (ConfigFlags) ConfigFlagProvider.INSTANCE.get();
        ((ConfigFlagsImpl) configFlags).getClass();
        // The narrowing cast keeps only the low 32 bits, so 4294967297L becomes 1.
        return (int) ((Long) ConfigFlagsImpl.NUMERIC_FLAG.getValue()).longValue();
    }
}
