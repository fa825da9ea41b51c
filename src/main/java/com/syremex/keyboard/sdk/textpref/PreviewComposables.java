package com.syremex.keyboard.sdk.textpref;

import com.syremex.keyboard.sdk.composables.ComposableLambdas;
import com.syremex.keyboard.sdk.ui.k4;

/**
 * Built once at class initialization. bodyLambda wraps ComposableLambdas.updateDialogLambda, while
 * the header and footer wrap k4.p0 and k4.q0.
 */
public abstract class PreviewComposables {
    public static final com.syremex.keyboard.sdk.i1.c headerLambda;
    public static final com.syremex.keyboard.sdk.i1.c footerLambda;
    public static final com.syremex.keyboard.sdk.i1.c bodyLambda;

    static {
        k4 headerContent = k4.p0;
        headerLambda = new com.syremex.keyboard.sdk.i1.c(824534234, headerContent, false);
        k4 footerContent = k4.q0;
        footerLambda = new com.syremex.keyboard.sdk.i1.c(580090588, footerContent, false);
        ComposableLambdas updateDialogLambda = ComposableLambdas.updateDialogLambda;
        bodyLambda = new com.syremex.keyboard.sdk.i1.c(1787831442, updateDialogLambda, false);
    }
}
