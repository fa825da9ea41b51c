package com.syremex.keyboard.sdk.paywall

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Opens the paywall; [fromTutorial] tells it to go on to the keyboard setup when it closes. */
fun NavController.navigateToPaywall(navOptions: NavOptions? = null, fromTutorial: Boolean = false) {
    val destination = graph.findNode("paywall") ?: return
    navigate(destination.id, bundleOf("fromTutorialArg" to fromTutorial), navOptions)
}
