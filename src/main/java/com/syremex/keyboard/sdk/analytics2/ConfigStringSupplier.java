/*
 * Supplies the config string flag through FlagSupplier after touching the flag registry and the
 * config flag provider.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.ConfigFlagProvider;
import com.syremex.keyboard.sdk.proto.ConfigFlags;
import com.syremex.keyboard.sdk.proto.ConfigMarker;

import java.util.List;

public final class ConfigStringSupplier implements FlagSupplier {
    public static final ConfigStringSupplier INSTANCE = new ConfigStringSupplier();

    @Override
    public final Object get() {
        // Reading the registry makes sure its flags are initialized first.
        List allFlags = FlagRegistry.ALL_FLAGS;
        ((ConfigFlags) (ConfigMarker) ConfigFlagProvider.INSTANCE.get()).getClass();
        // The cast throws ClassCastException if the flag holds a value that is not a String.
        return (String) ConfigFlags.CONFIG_STRING.get();
    }
}
