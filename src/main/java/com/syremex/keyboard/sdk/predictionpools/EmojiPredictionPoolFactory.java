/*
 * Zero-argument Kotlin function object, shared through a single instance, that creates an emoji
 * prediction pool each time it is invoked.
 */
package com.syremex.keyboard.sdk.predictionpools;

import co.quavinia.syremex.core.prediction.ui.EmojiPredictionPool;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class EmojiPredictionPoolFactory extends Lambda<EmojiPredictionPool> implements Function0<EmojiPredictionPool> {
    public static final EmojiPredictionPoolFactory INSTANCE = new EmojiPredictionPoolFactory();

    public EmojiPredictionPoolFactory() {
        super(0);
    }

    @Override
    public final EmojiPredictionPool invoke() {
        // Each call builds a new pool, so a caller that wants one shared pool must keep it itself.
        return new EmojiPredictionPool();
    }
}
