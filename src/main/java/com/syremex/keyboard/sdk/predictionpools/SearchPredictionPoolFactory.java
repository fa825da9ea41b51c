/*
 * Zero-argument Kotlin function object, shared through a single instance, that creates a search
 * prediction pool each time it is invoked.
 */
package com.syremex.keyboard.sdk.predictionpools;

import co.quavinia.syremex.core.prediction.ui.SearchPredictionPool;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SearchPredictionPoolFactory extends Lambda<SearchPredictionPool> implements Function0<SearchPredictionPool> {
    public static final SearchPredictionPoolFactory INSTANCE = new SearchPredictionPoolFactory();

    public SearchPredictionPoolFactory() {
        super(0);
    }

    @Override
    public final SearchPredictionPool invoke() {
        // Each call builds a new pool, so a caller that wants one shared pool must keep it itself.
        return new SearchPredictionPool();
    }
}
