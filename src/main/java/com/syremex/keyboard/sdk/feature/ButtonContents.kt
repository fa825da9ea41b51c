package com.syremex.keyboard.sdk.feature

import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton

/** The keyboard-setup steps' button labels (SetupKeyboard's singletons lambda-1 and lambda-2). */
object ButtonContents {
    @JvmField val enableKeyboard = ComposableLambdaSingleton.setupKeyboardLetsGoButtonContent
    @JvmField val chooseKeyboard = ComposableLambdaSingleton.setupKeyboardLetsGoSecondButtonContent
}
