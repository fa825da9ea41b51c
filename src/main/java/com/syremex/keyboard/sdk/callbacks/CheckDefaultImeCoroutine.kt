/*
 * Sets errorState to true only when the system's default input method setting names a component in
 * this app's own package.
 */
package com.syremex.keyboard.sdk.callbacks

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainViewModel
import android.provider.Settings

suspend fun checkDefaultIme(viewModel: MainViewModel) {
    val currentIme = Settings.Secure.getString(viewModel.app.contentResolver, "default_input_method")
    viewModel.errorState.value = currentIme?.startsWith("${viewModel.app.packageName}/") == true
}
