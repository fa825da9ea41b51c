package com.syremex.keyboard.sdk.aislandui;

import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton;

/**
 * Holds two shared composable slots, each built once when the class loads.
 */
public abstract class StateKeys {

    public static final com.syremex.keyboard.sdk.i1.c primary = new com.syremex.keyboard.sdk.i1.c(1641314897, ComposableLambdaSingleton.retryButton, false);

    public static final com.syremex.keyboard.sdk.i1.c secondary = new com.syremex.keyboard.sdk.i1.c(-1265261064, ComposableLambdaSingleton.okButton, false);
}
