package com.syremex.keyboard.sdk.di

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import co.tordara.android.feature.writeReply.ui.ReplyScreen
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.writereply.Init

/**
 * A keyboard language's download state on the language screen: NotDownloadedState,
 * DownloadingState or Installed.
 */
abstract class Logger2 {
    companion object {
        /** Compose's updateChangedFlags: a restarted call's "static" argument bits read as "same". */
        @JvmStatic
        fun changedFlags(flags: Int): Int {
            val lowBits = flags and 0x49249249
            val highBits = flags and 0x92492492.toInt()
            return (flags and (lowBits or highBits).inv()) or (lowBits or (highBits ushr 1)) or ((lowBits shl 1) and highBits)
        }

        /** ReplyScreen (writeReply/ui), the write/reply body's second tab as the lowered body calls it. */
        @JvmStatic
        fun SecondaryTabContent(state: Init, padding: PaddingValues, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) =
            composer.compose { ReplyScreen(state, padding, onEvent) }
    }
}
