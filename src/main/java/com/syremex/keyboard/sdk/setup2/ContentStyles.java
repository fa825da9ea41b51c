/*
 * Holds four ComposableLambda constants created once when the class is initialised; each pairs a
 * fixed integer key with a content lambda, with header and button content taken from
 * ComposableLambdaSingleton and body and footer content from ComposableLambdaWrapper.
 */
package com.syremex.keyboard.sdk.setup2;

import com.syremex.keyboard.sdk.askai.ComposableLambdaWrapper;
import com.syremex.keyboard.sdk.compose.ComposableLambda;
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton;

public abstract class ContentStyles {

    public static final ComposableLambda headerStyle = new ComposableLambda(878213083, ComposableLambdaSingleton.headerContent, false);

    public static final ComposableLambda bodyStyle = new ComposableLambda(-1277873915, ComposableLambdaWrapper.bodyContent, false);

    public static final ComposableLambda buttonStyle = new ComposableLambda(-484604112, ComposableLambdaSingleton.buttonContent, false);

    public static final ComposableLambda footerStyle = new ComposableLambda(777439423, ComposableLambdaWrapper.footerContent, false);
}
