/*
 * A stateless class with three roles: a converter that casts its input to a byte array, a flag
 * supplier for the maximum snapshots per session interval, and a factory that builds
 * ActivationStorage from the request's MlKitContext.
 */
package com.syremex.keyboard.sdk.immutable;

import com.syremex.keyboard.sdk.activation2.ActivationStorage;
import com.syremex.keyboard.sdk.analytics2.FlagRegistry;
import com.syremex.keyboard.sdk.analytics2.FlagSupplier;
import com.syremex.keyboard.sdk.components.ComponentFactory;
import com.syremex.keyboard.sdk.convert.Converter;
import com.syremex.keyboard.sdk.mlkit.MlKitContext;
import com.syremex.keyboard.sdk.proto.ConfigFlagProvider;
import com.syremex.keyboard.sdk.proto.ConfigFlags;
import com.syremex.keyboard.sdk.proto.ConfigFlagsImpl;
import com.syremex.keyboard.sdk.tasks2.ListRequest;

import java.util.List;

public final class ComponentFactories implements Converter, ComponentFactory, FlagSupplier {
    public static final ComponentFactories BYTE_ARRAY_CONVERTER = new ComponentFactories();
    public static final ComponentFactories LONG_CONVERTER = new ComponentFactories();
    public static final ComponentFactories COMPONENT_CONVERTER = new ComponentFactories();

    @Override // com.syremex.keyboard.sdk.convert.Converter
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    @Override // com.syremex.keyboard.sdk.analytics2.FlagSupplier
    public Object get() {
        List list = FlagRegistry.ALL_FLAGS;
        ((ConfigFlagsImpl) (ConfigFlags) ConfigFlagProvider.INSTANCE.get()).getClass();
        // The flag's Long is unboxed and returned boxed again as an Object; a null flag value
        // would throw during unboxing.
        return ((Long) ConfigFlagsImpl.MAX_SNAPSHOTS_PER_SESSION_INTERVAL.getValue()).longValue();
    }

    @Override // com.syremex.keyboard.sdk.components.ComponentFactory
    public Object create(ListRequest listRequest) {
        // The request supplies the MlKitContext instance itself, not a provider, and it goes
        // straight into the ActivationStorage constructor.
        return new ActivationStorage((MlKitContext) listRequest.get(MlKitContext.class));
    }
}
