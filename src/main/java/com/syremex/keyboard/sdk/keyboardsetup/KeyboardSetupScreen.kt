/*
 * Content of a navigation destination that hands its four callbacks and two flags to
 * KeyboardSetupRoute inside the given composer.
 */
package com.syremex.keyboard.sdk.keyboardsetup

import co.tordara.android.feature.keyboardSetup.KeyboardSetupRoute
import com.syremex.keyboard.sdk.a1.k
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.compose2.o
import com.syremex.keyboard.sdk.functions.d
import com.syremex.keyboard.sdk.functions2.h

/** Content of the keyboard-setup navigation destination (keyboardSetupScreen): the setup route. */
class KeyboardSetupScreen(
    val onHome: () -> Unit,
    val onKeyboardLanguage: () -> Unit,
    val onEnableKeyboard: () -> Unit,
    val onChooseKeyboard: () -> Unit,
    val isPremium: Boolean,
    val isKeyboardReady: Boolean,
) : d<o, h, k, Int, Unit> {
    /**
     * The scope, the back-stack entry and the changed mask are never read. Only the composer is
     * used, to host the route, and the route gets the constructor values as they are.
     */
    override fun invoke(scope: o, entry: h, composer: k, changed: Int) = composer.compose {
        KeyboardSetupRoute(onHome, onKeyboardLanguage, onEnableKeyboard, onChooseKeyboard, isPremium, isKeyboardReady)
    }
}
