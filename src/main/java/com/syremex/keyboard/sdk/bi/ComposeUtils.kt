package com.syremex.keyboard.sdk.bi

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import co.tordara.android.feature.splash.SplashRoute
import co.tordara.android.feature.writeReply.ui.OutputScreen
import androidx.compose.foundation.layout.PaddingValues
import com.syremex.keyboard.sdk.writereply.Success
import com.syremex.keyboard.sdk.compose.bridge.compose

object ComposeUtils {
    /** Puts [text] on the clipboard under [label]. */
    fun copyToClipboard(context: Context, label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /**
     * splashScreen's destination content (SplashNavigation.kt), as the lowered navigation lambda
     * (lazylist.LazyItemLambda kind 0) calls it: the splash route with the graph's view model.
     */
    @JvmStatic
    fun splashScreen(
        modifier: Modifier?, onHome: () -> Unit, onTutorials: () -> Unit, onPaywall: () -> Unit,
        composer: Composer?, changed: Int, defaults: Int,
    ) = composer!!.compose { SplashRoute(hiltViewModel(), onHome, onTutorials, onPaywall) }

    /** OutputScreen (writeReply/ui), as the lowered write/reply body and its preview call it: the generated e-mail and its cards. */
    @JvmStatic
    fun outputContent(state: Success, padding: PaddingValues, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.compose { OutputScreen(state, padding, onEvent) }
}
