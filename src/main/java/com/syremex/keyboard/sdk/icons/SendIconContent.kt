/*
 * Draws the send icon, with its label taken from resources. It is tinted with the ambient content
 * colour: fully opaque when the query has text, 38% alpha when it is blank.
 */
package com.syremex.keyboard.sdk.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.syremex.keyboard.sdk.compose.bridge.compose
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** The Ask AI send button's icon, dimmed while the query is empty. */
class SendIconContent(@JvmField val queryState: State<*>, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        // Reading the state here makes the icon recompose when the query changes. The value must
        // be a String, and a whitespace-only query counts as empty.
        val empty = (queryState.value as String).isBlank()
        Icon(
            Icons.Filled.Send, stringResource(R.string.send),
            tint = LocalContentColor.current.copy(alpha = if (empty) 0.38f else 1f),
        )
    }
}
