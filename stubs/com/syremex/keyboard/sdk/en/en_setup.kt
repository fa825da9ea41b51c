// Stand-in: the keyboard setup's last step under the R8-merged name en.ColorMath (setupScreen), as
// its restart lambda setup2.SetupScreenLambda calls it with the composer by hand.
package com.syremex.keyboard.sdk.en

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import co.tordara.android.feature.keyboardSetup.SetupFinish
import com.syremex.keyboard.sdk.compose.bridge.compose

object ColorMath {
    /**
     * The keyboard setup's last step (SetupFinish) as its restart lambda (setup2.SetupScreenLambda)
     * calls it, with the composer by hand.
     */
    @JvmStatic
    fun setupScreen(modifier: Modifier, showToolbar: Boolean, onKeyboardLanguage: Function0<*>, onDone: Function0<*>, composer: Composer, changed: Int) =
        composer.compose { SetupFinish(modifier, showToolbar, { onKeyboardLanguage() }, { onDone() }) }
}
