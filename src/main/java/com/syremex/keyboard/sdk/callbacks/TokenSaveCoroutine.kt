package com.syremex.keyboard.sdk.callbacks

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainViewModel

/**
 * Returns a suspend block, so nothing is saved until the caller launches it.
 */
fun MainViewModel.saveTokenCoroutine(token: String): suspend (com.syremex.keyboard.sdk.vp.c0) -> Unit = {
    val tokenFlow = com.syremex.keyboard.sdk.yp.n(firebaseUseCase.h(token), TokenFlowAction(0, null))
    com.syremex.keyboard.sdk.fn.k.D(tokenFlow)
}
