/*
 * Creates three shared i1.c instances once at class load, one each for k4.r, k4.s and
 * ChatLambdaBodies.content.
 */
package com.syremex.keyboard.sdk.askai;

import com.syremex.keyboard.sdk.ui.k4;

/**
 * Composable lambda singletons for the chat items.
 */
public abstract class ChatLambdas {
    public static final com.syremex.keyboard.sdk.i1.c chatSpacerItemLambda;
    public static final com.syremex.keyboard.sdk.i1.c stopButtonLambda;
    public static final com.syremex.keyboard.sdk.i1.c contentLambda;

    static {
        k4 chatSpacerItem = k4.r;
        // Each instance gets a distinct fixed integer, its body object and false, in that argument
        // order.
        chatSpacerItemLambda = new com.syremex.keyboard.sdk.i1.c(1696161729, chatSpacerItem, false);
        k4 stopButton = k4.s;
        stopButtonLambda = new com.syremex.keyboard.sdk.i1.c(-1708250381, stopButton, false);
        ChatLambdaBodies content = ChatLambdaBodies.content;
        contentLambda = new com.syremex.keyboard.sdk.i1.c(-859351166, content, false);
    }
}
