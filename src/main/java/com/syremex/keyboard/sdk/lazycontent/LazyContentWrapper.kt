package com.syremex.keyboard.sdk.lazycontent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syderix.valratra.core.ui.KeyboardSetupIcon
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.language.RefreshLanguages
import com.syremex.keyboard.sdk.settings2.ToKeyboardSetup
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/**
 * The first item of the keyboard screens' lists (compose6.LazyColumnContent, while the keyboard is
 * not ready or the plan not premium): the keyboard-setup button, whose tap sends [onEvent] the
 * screen's setup event: [kind] 2 the language screen's RefreshLanguages, 3 the setting screen's
 * ToKeyboardSetup.
 */
class LazyContentWrapper(private val kind: Int, private val onEvent: Function1<*, *>) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.compose {
        @Suppress("UNCHECKED_CAST")
        val send = onEvent as (Any?) -> Unit
        Button({ send(if (kind == 2) RefreshLanguages else ToKeyboardSetup) }, Modifier.fillMaxWidth().padding(16.dp)) {
            KeyboardSetupIcon()
            Text(stringResource(R.string.setup), Modifier.padding(start = 8.dp))
        }
    }
}
