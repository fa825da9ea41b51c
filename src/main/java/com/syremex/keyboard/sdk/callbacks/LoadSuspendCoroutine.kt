/*
 * Clears a flag preference by casting the repository's holder to AnyWritePreferences and calling
 * it.
 */
package com.syremex.keyboard.sdk.callbacks

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainViewModel
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences

suspend fun loadSuspend(viewModel: MainViewModel) {
    (viewModel.userDataRepository.holder as AnyWritePreferences).clearFlagPreference()
}
