// Stand-in: the Ask AI chat row's drop-down (co.tordara.android.feature.askAi.ui.Dropdown) under
// the name the lowered code calls it by, with an explicit composer; default mask bit 5: no answer
// actions, bit 6: no question actions.
package com.syremex.keyboard.sdk.chatitem

import androidx.compose.runtime.Composer
import co.tordara.android.feature.askAi.ui.Dropdown
import com.syremex.keyboard.sdk.askai.MenuAction
import com.syremex.keyboard.sdk.askai.ResponseAction
import com.syremex.keyboard.sdk.compose.bridge.compose

object ChatItemControls {
    @JvmStatic
    fun ItemControls(
        state: Pair<*, *>, index: Int, isLoading: Boolean, isAi: Boolean, onDismiss: Function0<*>, onAiAction: Function1<*, *>?,
        onRequestAction: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        @Suppress("UNCHECKED_CAST")
        val ai = onAiAction.takeIf { defaults and 32 == 0 } as ((ResponseAction) -> Unit)?
        @Suppress("UNCHECKED_CAST")
        val request = onRequestAction.takeIf { defaults and 64 == 0 } as ((MenuAction) -> Unit)?
        val dismiss = { onDismiss(); Unit }
        when {
            ai != null && request != null -> Dropdown(state, index, isLoading, isAi, dismiss, ai, request)
            ai != null -> Dropdown(state, index, isLoading, isAi, dismiss, onAiAction = ai)
            request != null -> Dropdown(state, index, isLoading, isAi, dismiss, onRequestAction = request)
            else -> Dropdown(state, index, isLoading, isAi, dismiss)
        }
    }
}
