/*
 * Three ComposableLambda instances are created once in the static initializer and shared through
 * static final fields, so every caller reuses the same objects.
 */
package com.syremex.keyboard.sdk.textpref;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.syremex.keyboard.sdk.composables.ComposableLambdas;
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton;

/**
 * Built once at class initialization. bodyLambda wraps ComposableLambdas.updateDialogLambda, while
 * the header and footer wrap
 * ComposableLambdaSingleton.updateLaterButtonContent and updateNowButtonContent.
 */
public abstract class PreviewComposables {
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda footerLambda;
    public static final ComposableLambda bodyLambda;

    static {
        ComposableLambdaSingleton headerContent = ComposableLambdaSingleton.updateLaterButtonContent;
        // Each integer goes in as the key and false as tracked. Reading the source fields first
        // initializes ComposableLambdaSingleton and ComposableLambdas if they are not yet loaded.
        headerLambda = ComposableLambdaKt.composableLambdaInstance(824534234, false, headerContent);
        ComposableLambdaSingleton footerContent = ComposableLambdaSingleton.updateNowButtonContent;
        footerLambda = ComposableLambdaKt.composableLambdaInstance(580090588, false, footerContent);
        ComposableLambdas updateDialogLambda = ComposableLambdas.updateDialogLambda;
        bodyLambda = ComposableLambdaKt.composableLambdaInstance(1787831442, false, updateDialogLambda);
    }
}
