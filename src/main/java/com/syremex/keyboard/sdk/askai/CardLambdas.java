/*
 * Builds three composable lambdas once, in the static initializer, wrapping the flag, share and
 * copy card bodies taken from ComposableLambdaSingleton.
 */
package com.syremex.keyboard.sdk.askai;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton;

/**
 * Composable lambda singletons for the card items.
 */
public abstract class CardLambdas {
    public static final ComposableLambda copyCardLambda;
    public static final ComposableLambda flagCardLambda;
    public static final ComposableLambda shareCardLambda;

    static {
        ComposableLambdaSingleton flagCard = ComposableLambdaSingleton.aiBubbleFlagCardContent;
        // composableLambdaInstance takes a fixed integer key, a tracked flag (false for all three)
        // and the body; the three keys differ from each other, and each field is assigned exactly
        // once.
        flagCardLambda = ComposableLambdaKt.composableLambdaInstance(590805937, false, flagCard);
        ComposableLambdaSingleton shareCard = ComposableLambdaSingleton.aiBubbleShareCardContent;
        shareCardLambda = ComposableLambdaKt.composableLambdaInstance(1627587802, false, shareCard);
        ComposableLambdaSingleton copyCard = ComposableLambdaSingleton.aiBubbleCopyCardContent;
        copyCardLambda = ComposableLambdaKt.composableLambdaInstance(-1617510279, false, copyCard);
    }
}
