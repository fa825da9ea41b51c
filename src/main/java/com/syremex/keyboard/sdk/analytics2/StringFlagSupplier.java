/*
 * Singleton FlagSupplier that returns ConfigFlagsImpl.STRING_FLAG cast to String, after fetching
 * config flags from ConfigFlagProvider.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.ConfigFlagProvider;
import com.syremex.keyboard.sdk.proto.ConfigFlags;
import com.syremex.keyboard.sdk.proto.ConfigFlagsImpl;

import java.util.List;

public final class StringFlagSupplier implements FlagSupplier {
    public static final StringFlagSupplier INSTANCE = new StringFlagSupplier();
    @Override
    public final Object get() {
        List flags = FlagRegistry.FLAGS;
        ConfigFlags configFlags = (ConfigFlags) ConfigFlagProvider.INSTANCE.get();
        ((ConfigFlagsImpl) configFlags).getClass();
        // The cast throws ClassCastException if the flag holds any other type, while a null value
        // passes through.
        return (String) ConfigFlagsImpl.STRING_FLAG.getValue();
    }
}
