/*
 * Emits a single ReadingState to the flow collector and then returns.
 */
package com.syremex.keyboard.sdk.result

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<AskAiResultState>.ErrorEmitter() {
    emit(ReadingState)
}
