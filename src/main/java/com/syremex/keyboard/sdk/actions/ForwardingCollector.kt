package com.syremex.keyboard.sdk.actions

import com.syremex.keyboard.sdk.result.AskAiResultState
import kotlinx.coroutines.flow.FlowCollector

/** Stores each received state in one of the owner's flows, then signals the delegate. */
class ForwardingCollector(
    val delegate: FlowCollector<Unit>,
    val owner: AssistantViewModel,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(kind) {
            0 -> owner.inputFlow.emit(value as AskAiResultState)

            else -> owner.resultFlow.emit(value as AskAiResultState)
        }
        delegate.emit(Unit)
    }
}
