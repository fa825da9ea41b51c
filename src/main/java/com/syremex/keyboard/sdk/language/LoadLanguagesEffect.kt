/*
 * Suspends for as long as the caller's coroutine runs. It collects the view model's eventFlow and
 * hands each event, in emission order, to handleKeyboardLanguageEvent along with the screen's
 * callback and dialog state.
 */
package com.syremex.keyboard.sdk.language

import android.content.Context
import androidx.compose.runtime.MutableState
import com.syremex.keyboard.sdk.valratra.LanguageModel
import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Forwards every event emitted by the view model to the UI handler until cancelled.
internal suspend fun KeyboardLanguageEffectLoadLanguages(
    viewModel: KeyboardLanguageViewModel,
    onSetupClick: () -> Unit,
    context: Context,
    openLayoutDialog: MutableState<Triple<Boolean, LanguageModel?, List<String>?>?>
) {
    // onEach with collect() handles events one at a time, so a slow handler delays the next event.
    viewModel.eventFlow.onEach { event ->
        handleKeyboardLanguageEvent(event, onSetupClick, context, openLayoutDialog)
    }.collect()
}
