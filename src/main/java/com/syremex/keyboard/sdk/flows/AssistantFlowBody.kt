package com.syremex.keyboard.sdk.flows

import com.syremex.keyboard.sdk.di.asResult
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.sync.SyncWorker
import com.syremex.keyboard.sdk.transport.TextTypeFlowBlock
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Accepts the terms of service of [version] for this user on [repository]'s server, as result
 * states: ReadingState, then the server's answer or the error.
 */
fun AssistantFlowBody(repository: SyncWorker, version: Int): suspend FlowCollector<AskAiResultState>.() -> Unit = {
    emitAll(flow(TextTypeFlowBlock(repository, version)).asResult())
}
