// Stand-in: the Ask AI question bubble (co.tordara.android.feature.askAi.ui.RequestBubble) under
// the name the lowered chat row calls it by, with an explicit composer.
package com.syremex.keyboard.sdk.colors

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import co.tordara.android.feature.askAi.ui.RequestBubble
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.valratra.ChatResponse

object ColorUtils {
    @JvmStatic
    fun QuestionItem(item: ChatResponse, onLongPress: Function3<*, *, *, *>, composer: Composer, changed: Int) = composer.compose {
        @Suppress("UNCHECKED_CAST")
        RequestBubble(item, onLongPress as (ChatResponse, Dp, Dp) -> Unit)
    }
}
