package com.syremex.keyboard.sdk.setup2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import co.tordara.android.feature.tutorials.TutorialsRoute
import co.tordara.android.feature.writeReply.ui.WriteScreen
import androidx.compose.foundation.layout.PaddingValues
import com.syremex.keyboard.sdk.writereply.Init
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel

object AttributeReader {
    /**
     * tutorialsScreen's destination content (TutorialsNavigation.kt), as the lowered navigation
     * lambda (lazylist.LazyItemLambda kind 1) calls it: the tutorials route with the graph's view
     * model; bit 0 of [defaults] means the default modifier.
     */
    @JvmStatic
    fun tutorialsScreen(
        modifier: Modifier?, onKeyboardSetup: () -> Unit, onPaywall: () -> Unit, onLink: (WebViewArgsModel) -> Unit,
        composer: Composer?, changed: Int, defaults: Int,
    ) = composer!!.compose {
        TutorialsRoute(hiltViewModel(), onKeyboardSetup, onPaywall, onLink, if (defaults and 1 != 0 || modifier == null) Modifier else modifier)
    }

    /** WriteScreen (writeReply/ui), the write/reply body's first tab as the lowered body calls it. */
    @JvmStatic
    fun PrimaryTabContent(state: Init, padding: PaddingValues, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.compose { WriteScreen(state, padding, onEvent) }
}
