/*
 * Holds three ComposableLambda constants, each built once when the class is initialised from a
 * fixed integer key, a content lambda from ComposableLambdaSingleton or ComposableLambdaWrapper,
 * and false.
 */
package com.syremex.keyboard.sdk.setup2;

import com.syremex.keyboard.sdk.askai.ComposableLambdaWrapper;
import com.syremex.keyboard.sdk.compose.ComposableLambda;
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton;

public abstract class ActionStyles {

    public static final ComposableLambda primaryStyle = new ComposableLambda(724225663, ComposableLambdaSingleton.primaryContent, false);

    public static final ComposableLambda secondaryStyle = new ComposableLambda(1966100662, ComposableLambdaSingleton.secondaryContent, false);

    /**
     * Unlike the two above, this one takes its content from ComposableLambdaWrapper.
     */
    public static final ComposableLambda tertiaryStyle = new ComposableLambda(261087191, ComposableLambdaWrapper.tertiaryContent, false);
}
