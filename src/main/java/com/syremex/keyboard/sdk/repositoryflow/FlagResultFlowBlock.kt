package com.syremex.keyboard.sdk.repositoryflow

import com.syremex.keyboard.sdk.assistant2.LookupCollector
import com.syremex.keyboard.sdk.flags.FlagRepository
import kotlinx.coroutines.flow.FlowCollector

/** Flags the result of session [sessionId] and emits the server's message. */
class FlagResultFlowBlock(
    private val repository: FlagRepository,
    private val sessionId: String,
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        LookupCollector(repository, sessionId)(collector)
    }
}
