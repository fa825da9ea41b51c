package com.syremex.keyboard.sdk.textpref;

import com.syremex.keyboard.sdk.composables.ComposableLambdas;

/**
 * Built once at class initialization. iconLambda wraps howToUseContentLambda and labelLambda wraps
 * howToUseButtonLambda.
 */
public abstract class IconComposables {
    public static final com.syremex.keyboard.sdk.i1.c iconLambda;
    public static final com.syremex.keyboard.sdk.i1.c labelLambda;

    static {
        ComposableLambdas howToUseContentLambda = ComposableLambdas.howToUseContentLambda;
        iconLambda = new com.syremex.keyboard.sdk.i1.c(-864359840, howToUseContentLambda, false);
        ComposableLambdas howToUseButtonLambda = ComposableLambdas.howToUseButtonLambda;
        labelLambda = new com.syremex.keyboard.sdk.i1.c(402686929, howToUseButtonLambda, false);
    }
}
