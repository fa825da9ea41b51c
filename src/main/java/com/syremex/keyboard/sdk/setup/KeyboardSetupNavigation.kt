package com.syremex.keyboard.sdk.setup

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Opens the keyboard setup; [isKeyboardTest] shows its toolbar for trying the keyboard. */
fun NavController.navigateToKeyboardSetup(navOptions: NavOptions? = null, isKeyboardTest: Boolean = false) {
    val destination = graph.findNode("keyboardSetup") ?: return
    navigate(destination.id, bundleOf("showToolbarArg" to isKeyboardTest), navOptions)
}
