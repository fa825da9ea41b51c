/*
 * Holds two ComposableLambda constants created when the class is initialised: the title wraps
 * ComposableLambdaSingleton.titleContent and the subtitle wraps
 * ComposableLambdaWrapper.subtitleContent, each under its own fixed key.
 */
package com.syremex.keyboard.sdk.setup2;

import com.syremex.keyboard.sdk.askai.ComposableLambdaWrapper;
import com.syremex.keyboard.sdk.compose.ComposableLambda;
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton;

public abstract class TitleStyles {

    public static final ComposableLambda titleStyle = new ComposableLambda(-752116551, ComposableLambdaSingleton.titleContent, false);

    public static final ComposableLambda subtitleStyle = new ComposableLambda(3625988, ComposableLambdaWrapper.subtitleContent, false);
}
