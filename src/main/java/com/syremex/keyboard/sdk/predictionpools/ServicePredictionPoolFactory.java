/*
 * Zero-argument Kotlin function object, shared through a single instance, that creates a service
 * prediction pool each time it is invoked.
 */
package com.syremex.keyboard.sdk.predictionpools;

import co.quavinia.syremex.core.prediction.ui.ServicePredictionPool;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ServicePredictionPoolFactory extends Lambda<ServicePredictionPool> implements Function0<ServicePredictionPool> {
    public static final ServicePredictionPoolFactory INSTANCE = new ServicePredictionPoolFactory();

    public ServicePredictionPoolFactory() {
        super(0);
    }

    @Override
    public final ServicePredictionPool invoke() {
        // Each call builds a new pool, so a caller that wants one shared pool must keep it itself.
        return new ServicePredictionPool();
    }
}
