/*
 * Exposes the ad storage flag through FlagSupplier: get() touches the flag registry and the engine
 * holder's provider, then returns the flag's Boolean boxed as Object.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.EngineHolder;
import com.syremex.keyboard.sdk.proto.ProtoMarker;
import com.syremex.keyboard.sdk.proto.StorageFlags;

import java.util.List;

public final class AdStorageFlagSupplier implements FlagSupplier {
    public static final AdStorageFlagSupplier INSTANCE = new AdStorageFlagSupplier();

    @Override
    public final Object get() {
        // Reading the registry makes sure its flags are initialized first.
        List allFlags = FlagRegistry.ALL_FLAGS;
        ((StorageFlags) (ProtoMarker) EngineHolder.INSTANCE.get()).getClass();
        // Unboxing means a null flag value throws NullPointerException here.
        return ((Boolean) StorageFlags.AD_STORAGE_FLAG.get()).booleanValue();
    }
}
