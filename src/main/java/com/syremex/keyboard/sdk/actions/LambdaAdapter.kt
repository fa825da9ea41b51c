package com.syremex.keyboard.sdk.actions

import android.content.Context
import androidx.compose.runtime.State
import com.syremex.keyboard.sdk.askai.ResponseAction
import com.syremex.keyboard.sdk.askai.copy
import com.syremex.keyboard.sdk.askai.share
import com.syremex.keyboard.sdk.askai.ui.Feedback
import com.syremex.keyboard.sdk.askai.ui.SendMsg
import com.syremex.keyboard.sdk.askai.ui.ShowDropDown
import com.syremex.keyboard.sdk.valratra.ChatResponse

/**
 * An answer's drop-down action (kind 24 of the chat's callbacks), on the answer its drop-down
 * shows ([menuState]): regenerate asks the answer's question ([chat]'s row before it) again, good
 * and bad rate the answer's message, share and copy hand its text on. [onEvent] gets the screen's
 * events.
 */
class LambdaAdapter(
    @JvmField val onEvent: (Any) -> Unit,
    @JvmField val menuState: State<*>,
    @JvmField val context: Context,
    @JvmField val chat: List<ChatResponse>,
    @JvmField val kind: Int,
) : (ResponseAction) -> Unit {
    override fun invoke(action: ResponseAction) {
        val shown = (menuState.value as Pair<*, *>).second as ShowDropDown
        val item = shown.item
        when (action) {
            ResponseAction.ReGenerate -> chat.getOrNull(shown.index - 1)?.value?.let { onEvent(SendMsg(it)) }
            ResponseAction.Good -> item.meta?.msgId?.let { onEvent(Feedback(it, "good")) }
            ResponseAction.Bad -> item.meta?.msgId?.let { onEvent(Feedback(it, "bad")) }
            ResponseAction.Share -> share(item, context)
            ResponseAction.Copy -> copy(item, context)
        }
    }
}
