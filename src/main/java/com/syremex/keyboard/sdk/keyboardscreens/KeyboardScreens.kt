package com.syremex.keyboard.sdk.keyboardscreens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageRoute
import com.syremex.keyboard.sdk.compose.bridge.compose

/** The keyboard screens' navigation content, as the lowered navigation (keyboardnav) calls it. */
object KeyboardScreens {
    /** The language screen; the premium flag and the lowered change/default masks are not used. */
    fun KeyboardLanguageScreen(
        modifier: Modifier?,
        onBack: () -> Unit,
        onSetupClick: () -> Unit,
        isPremium: Boolean,
        isKeyboardReady: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.compose { KeyboardLanguageRoute(onBack, onSetupClick, isKeyboardReady) }
}
