/*
 * Serves two roles. As a FlagSupplier it returns the measurement version Long from the config
 * flags, and as an InstanceFactory it builds a component by handing the request to the Firebase
 * analytics connector registrar.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.components.InstanceFactory;
import com.syremex.keyboard.sdk.proto.ConfigFlagProvider;
import com.syremex.keyboard.sdk.proto.ConfigFlags;
import com.syremex.keyboard.sdk.proto.ConfigMarker;
import com.syremex.keyboard.sdk.tasks2.ListRequest;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.util.List;

public final class MeasurementVersionSupplier implements FlagSupplier, InstanceFactory {
    public static final MeasurementVersionSupplier INSTANCE = new MeasurementVersionSupplier();
    /**
     * A second instance of the same class; since the class has no fields, both instances behave
     * identically.
     */
    public static final MeasurementVersionSupplier INSTANCE_ALT = new MeasurementVersionSupplier();

    @Override
    public Object get() {
        // Reading the registry makes sure its flags are initialized first.
        List allFlags = FlagRegistry.ALL_FLAGS;
        ((ConfigFlags) (ConfigMarker) ConfigFlagProvider.INSTANCE.get()).getClass();
        return ((Long) ConfigFlags.MEASUREMENT_VERSION.get()).longValue();
    }

    @Override
    public Object create(ListRequest request) {
        // All creation work happens in the registrar's lambda, which receives the request
        // unchanged.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(request);
    }
}
