/*
 * One stateless class fills four roles. It is a converter that casts its input to a byte array, a
 * flag supplier that reads a long config flag, a bitmap pool that never keeps bitmaps, and a
 * factory that wraps the activation storage provider.
 */
package com.syremex.keyboard.sdk.immutable;

import android.graphics.Bitmap;

import com.syremex.keyboard.sdk.activation2.ActivationStorage;
import com.syremex.keyboard.sdk.analytics2.FlagRegistry;
import com.syremex.keyboard.sdk.analytics2.FlagSupplier;
import com.syremex.keyboard.sdk.bitmap.BitmapPool;
import com.syremex.keyboard.sdk.components.ComponentFactory;
import com.syremex.keyboard.sdk.convert.Converter;
import com.syremex.keyboard.sdk.proto.ConfigFlagProvider;
import com.syremex.keyboard.sdk.proto.ConfigFlags;
import com.syremex.keyboard.sdk.proto.ConfigFlagsImpl;
import com.syremex.keyboard.sdk.registry.ConfigWrapper;
import com.syremex.keyboard.sdk.tasks2.ListRequest;

import java.util.List;

public class BitmapPoolAdapter implements Converter, ComponentFactory, FlagSupplier, BitmapPool {
    /**
     * None of the three instances has any fields, so each behaves the same whichever one a caller
     * is given.
     */
    public static final BitmapPoolAdapter BYTE_ARRAY_POOL = new BitmapPoolAdapter();
    public static final BitmapPoolAdapter LONG_POOL = new BitmapPoolAdapter();
    public static final BitmapPoolAdapter COMPONENT_POOL = new BitmapPoolAdapter();

    @Override // com.syremex.keyboard.sdk.bitmap.BitmapPool
    public void trimMemory(int i2) {
    }

    @Override // com.syremex.keyboard.sdk.convert.Converter
    public Object apply(Object obj) {
        // This only casts: a non-byte-array argument throws ClassCastException, and null passes
        // through unchanged.
        return (byte[]) obj;
    }

    @Override // com.syremex.keyboard.sdk.analytics2.FlagSupplier
    public Object get() {
        List list = FlagRegistry.ALL_FLAGS;
        ((ConfigFlagsImpl) (ConfigFlags) ConfigFlagProvider.INSTANCE.get()).getClass();
        // Returns the analytics upload interval override flag unboxed to a long. The getClass call
        // on the provided flags throws if the provider returns null.
        return ((Long) ConfigFlagsImpl.ANALYTICS_UPLOAD_INTERVAL_OVERRIDE.getValue()).longValue();
    }

    @Override // com.syremex.keyboard.sdk.bitmap.BitmapPool
    public Bitmap get(int i2, int i3, Bitmap.Config config) {
        // A new bitmap is allocated every time and nothing is reused, so getDirty below behaves
        // the same way.
        return Bitmap.createBitmap(i2, i3, config);
    }

    @Override // com.syremex.keyboard.sdk.bitmap.BitmapPool
    public void put(Bitmap bitmap) {
        // The bitmap is recycled at once instead of being kept, so a caller must not use it after
        // put.
        bitmap.recycle();
    }

    @Override // com.syremex.keyboard.sdk.bitmap.BitmapPool
    public Bitmap getDirty(int i2, int i3, Bitmap.Config config) {
        return Bitmap.createBitmap(i2, i3, config);
    }

    @Override // com.syremex.keyboard.sdk.bitmap.BitmapPool
    public void clearMemory() {
    }

    @Override // com.syremex.keyboard.sdk.components.ComponentFactory
    public Object create(ListRequest listRequest) {
        // Wraps the request's provider for ActivationStorage in a ConfigWrapper rather than
        // building the storage itself.
        return new ConfigWrapper(listRequest.getProvider(ActivationStorage.class));
    }
}
