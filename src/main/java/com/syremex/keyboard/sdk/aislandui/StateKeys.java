/*
 * Builds two ComposableLambda instances once, at class load, through
 * ComposableLambdaKt.composableLambdaInstance, each from a fixed int key, false for tracking, and
 * a button-content lambda from ComposableLambdaSingleton.
 */
package com.syremex.keyboard.sdk.aislandui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton;

public abstract class StateKeys {

    public static final ComposableLambda primary = ComposableLambdaKt.composableLambdaInstance(1641314897, false, ComposableLambdaSingleton.flagResultRetryButtonContent);

    public static final ComposableLambda secondary = ComposableLambdaKt.composableLambdaInstance(-1265261064, false, ComposableLambdaSingleton.flagResultOkButtonContent);
}
