package com.syremex.keyboard.sdk.textpref;

import com.syremex.keyboard.sdk.composables.ComposableLambdas;
import com.syremex.keyboard.sdk.ui.k4;

/**
 * Holders built once during class initialization and shared by all callers. Reading k4.o0 and the
 * ComposableLambdas fields first initializes those classes if needed.
 */
public abstract class DialogComposables {
    public static final com.syremex.keyboard.sdk.i1.c primaryLambda;
    public static final com.syremex.keyboard.sdk.i1.c secondaryLambda;
    public static final com.syremex.keyboard.sdk.i1.c tertiaryLambda;

    static {
        k4 primaryContent = k4.o0;
        primaryLambda = new com.syremex.keyboard.sdk.i1.c(1516154874, primaryContent, false);
        ComposableLambdas tosTextLambda = ComposableLambdas.tosTextLambda;
        secondaryLambda = new com.syremex.keyboard.sdk.i1.c(666509889, tosTextLambda, false);
        ComposableLambdas tosDialogLambda = ComposableLambdas.tosDialogLambda;
        tertiaryLambda = new com.syremex.keyboard.sdk.i1.c(722109892, tosDialogLambda, false);
    }
}
