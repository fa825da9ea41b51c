// Stand-in: the Ask AI answer bubble (co.tordara.android.feature.askAi.ui.AiBubble) under the
// name the lowered chat row calls it by, with an explicit composer.
package com.syremex.keyboard.sdk.actionmode

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import co.tordara.android.feature.askAi.ui.AiBubble
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.valratra.ChatResponse

object ActionModeWrapper {
    @JvmStatic
    fun AnswerItem(
        item: ChatResponse, isLoading: Boolean, onLongPress: Function3<*, *, *, *>, onFlag: Function0<*>, onShare: Function0<*>,
        onCopy: Function0<*>, composer: Composer, changed: Int,
    ) = composer.compose {
        @Suppress("UNCHECKED_CAST")
        AiBubble(item, isLoading, onLongPress as (ChatResponse, Dp, Dp) -> Unit, { onFlag() }, { onShare() }, { onCopy() })
    }
}
