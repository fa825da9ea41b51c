/*
 * Builds four static i1.c values once, when the class loads, each from its own int, a composable
 * lambda and false. primary and secondary take ComposableLambdaSingleton button lambdas, while
 * tertiary and quaternary take ComposableLambdaWrapper preview lambdas.
 */
package com.syremex.keyboard.sdk.aislandui;

import com.syremex.keyboard.sdk.askai.ComposableLambdaWrapper;
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton;

/**
 * Four shared composable slots; ValratraScreenContent passes primary and secondary as the content
 * for screenIndex 0 and 1.
 */
public abstract class SettingKeys {

    public static final com.syremex.keyboard.sdk.i1.c primary = new com.syremex.keyboard.sdk.i1.c(-1381646021, ComposableLambdaSingleton.yesButton, false);

    public static final com.syremex.keyboard.sdk.i1.c secondary = new com.syremex.keyboard.sdk.i1.c(1590142329, ComposableLambdaSingleton.cancelButton, false);

    public static final com.syremex.keyboard.sdk.i1.c tertiary = new com.syremex.keyboard.sdk.i1.c(-1836517465, ComposableLambdaWrapper.flagResultTitlePreview, false);

    public static final com.syremex.keyboard.sdk.i1.c quaternary = new com.syremex.keyboard.sdk.i1.c(1796860358, ComposableLambdaWrapper.flagResultQuestionPreview, false);
}
