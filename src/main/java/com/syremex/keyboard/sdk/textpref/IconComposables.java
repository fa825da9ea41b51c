/*
 * Builds two shared ComposableLambda instances at class initialization: iconLambda wraps
 * howToUseContentLambda, and labelLambda wraps howToUseButtonLambda.
 */
package com.syremex.keyboard.sdk.textpref;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.syremex.keyboard.sdk.composables.ComposableLambdas;

public abstract class IconComposables {
    public static final ComposableLambda iconLambda;
    public static final ComposableLambda labelLambda;

    static {
        ComposableLambdas howToUseContentLambda = ComposableLambdas.howToUseContentLambda;
        // The integer goes in as the key and false as the tracked flag.
        iconLambda = ComposableLambdaKt.composableLambdaInstance(-864359840, false, howToUseContentLambda);
        ComposableLambdas howToUseButtonLambda = ComposableLambdas.howToUseButtonLambda;
        labelLambda = ComposableLambdaKt.composableLambdaInstance(402686929, false, howToUseButtonLambda);
    }
}
