/*
 * Zero-argument Kotlin function object, shared through a single instance, that creates a word
 * prediction pool each time it is invoked.
 */
package com.syremex.keyboard.sdk.predictionpools;

import co.quavinia.syremex.core.prediction.ui.WordPredictionPool;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class WordPredictionPoolFactory extends Lambda<WordPredictionPool> implements Function0<WordPredictionPool> {
    public static final WordPredictionPoolFactory INSTANCE = new WordPredictionPoolFactory();

    public WordPredictionPoolFactory() {
        super(0);
    }

    @Override
    public final WordPredictionPool invoke() {
        // Each call builds a new pool, so a caller that wants one shared pool must keep it itself.
        return new WordPredictionPool();
    }
}
