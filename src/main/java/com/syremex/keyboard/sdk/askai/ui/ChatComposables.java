/*
 * Holds three ComposableLambda wrappers, created once when the class loads. They pair a fixed
 * integer key with a chat header block, a scroll-down button and a chat footer block, and each
 * gets false as its third argument.
 */
package com.syremex.keyboard.sdk.askai.ui;

import com.syremex.keyboard.sdk.chatui.ChatLambdas;
import com.syremex.keyboard.sdk.composable.ComposableLambda;
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton;

public abstract class ChatComposables {
    public static final ComposableLambda headerLambda = new ComposableLambda(-615674089, ChatLambdas.headerBlock, false);
    public static final ComposableLambda contentLambda = new ComposableLambda(564005903, ComposableLambdaSingleton.scrollDownButton, false);
    public static final ComposableLambda footerLambda = new ComposableLambda(472262372, ChatLambdas.footerBlock, false);
}
