package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.EngineHolder;
import com.syremex.keyboard.sdk.proto.ProtoMarker;
import com.syremex.keyboard.sdk.proto.StorageFlags;

import java.util.List;

/**
 * Supplies the boolean THROTTLE_FLAG from StorageFlags. It checks the same engine holder as the ad
 * storage supplier.
 */
public final class ThrottleFlagSupplier implements FlagSupplier {
    public static final ThrottleFlagSupplier INSTANCE = new ThrottleFlagSupplier();

    @Override
    public final Object get() {
        // Reading the registry makes sure its flags are initialized first.
        List allFlags = FlagRegistry.ALL_FLAGS;
        ((StorageFlags) (ProtoMarker) EngineHolder.INSTANCE.get()).getClass();
        return ((Boolean) StorageFlags.THROTTLE_FLAG.get()).booleanValue();
    }
}
