/*
 * Sets loadingState to whether any enabled input method belongs to this app's package; a missing
 * InputMethodManager gives an empty list and so false.
 */
package com.syremex.keyboard.sdk.callbacks

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainViewModel
import android.content.Context
import android.view.inputmethod.InputMethodManager

suspend fun checkEnabledIme(viewModel: MainViewModel) {
    viewModel.loadingState.value = (
        (viewModel.app.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager?)?.enabledInputMethodList.orEmpty().any {
            it.packageName == viewModel.app.packageName
        }
    )
}
