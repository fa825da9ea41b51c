package com.syremex.keyboard.sdk.askai.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** The Ask AI screen's fixed slot contents: the query field's placeholder and the scroll-down button's row. */
object AskAiScreenSlots {
    @JvmField val placeholder: (Composer, Int) -> Unit = { composer, _ ->
        composer.compose { Text(stringResource(R.string.type_here)) }
    }

    @JvmField val scrollButtonContent = ComposableLambdaSingleton.askAiScrollDownButtonContent
}
