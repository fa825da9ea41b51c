package com.syremex.keyboard.sdk.setup2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton

/** The keyboard-setup screen's singletons: the Done button's label (KeyboardSetupScreen lambda-1). */
object SetupComposables {
    @Suppress("UNCHECKED_CAST")
    val playerContent = ComposableLambdaSingleton.keyboardSetupDoneButtonContent as @Composable RowScope.() -> Unit
}
