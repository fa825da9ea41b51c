/*
 * Builds a coroutine block that uploads a push token through the view model's firebaseUseCase and
 * collects the result, logging errors instead of rethrowing them. Nothing runs until the block is
 * invoked.
 */
package com.syremex.keyboard.sdk.callbacks

import android.util.Log
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

fun MainViewModel.saveTokenCoroutine(token: String): suspend CoroutineScope.() -> Unit = {
    val tokenFlow = firebaseUseCase.uploadToken(token).catch { Log.e("MainViewModel", "push token", it) }
    tokenFlow.collect()
}
