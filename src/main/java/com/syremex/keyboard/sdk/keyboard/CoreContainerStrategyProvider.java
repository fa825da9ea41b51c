/*
 * Acts as a no-argument Kotlin function that builds a new CoreContainerStrategy on every invoke();
 * the static instance holds no state, so it can be shared as a factory.
 */
package com.syremex.keyboard.sdk.keyboard;

import co.quavinia.syremex.core.prediction.strategy.CoreContainerStrategy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CoreContainerStrategyProvider extends Lambda<Object> implements Function0<Object> {

    public static final CoreContainerStrategyProvider instance = new CoreContainerStrategyProvider();

    public CoreContainerStrategyProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CoreContainerStrategy();
    }
}
