/*
 * Builds three shared ComposableLambda instances at class initialization, wrapping
 * tosAcceptButtonContent, tosTextLambda and tosDialogLambda, each with its own fixed key.
 */
package com.syremex.keyboard.sdk.textpref;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.syremex.keyboard.sdk.composables.ComposableLambdas;
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton;

/**
 * Holders built once during class initialization and shared by all callers. Reading ComposableLambdaSingleton and the
 * ComposableLambdas fields first initializes those classes if needed.
 */
public abstract class DialogComposables {
    public static final ComposableLambda primaryLambda;
    public static final ComposableLambda secondaryLambda;
    public static final ComposableLambda tertiaryLambda;

    static {
        ComposableLambdaSingleton primaryContent = ComposableLambdaSingleton.tosAcceptButtonContent;
        // Each integer goes in as the lambda's key and false as its tracked flag. The three keys
        // are distinct.
        primaryLambda = ComposableLambdaKt.composableLambdaInstance(1516154874, false, primaryContent);
        ComposableLambdas tosTextLambda = ComposableLambdas.tosTextLambda;
        secondaryLambda = ComposableLambdaKt.composableLambdaInstance(666509889, false, tosTextLambda);
        ComposableLambdas tosDialogLambda = ComposableLambdas.tosDialogLambda;
        tertiaryLambda = ComposableLambdaKt.composableLambdaInstance(722109892, false, tosDialogLambda);
    }
}
