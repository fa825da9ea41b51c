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
        Dropdown(
            state, index, isLoading, isAi, { onDismiss() },
            if (defaults and 32 != 0) null else onAiAction as ((ResponseAction) -> Unit)?,
            if (defaults and 64 != 0) null else onRequestAction as ((MenuAction) -> Unit)?,
        )
    }
}
