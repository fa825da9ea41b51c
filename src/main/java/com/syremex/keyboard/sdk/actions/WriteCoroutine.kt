package com.syremex.keyboard.sdk.actions

import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.assistant2.AskStreamProducer
import com.syremex.keyboard.sdk.di.asResult
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.yield

class WriteCoroutine(private val viewModel: AssistantViewModel, input: String, prompt: String?) : suspend (CoroutineScope) -> Unit {
    val input = input
    val prompt = prompt
    override suspend fun invoke(scope: CoroutineScope) {
        val transport = viewModel.getWriteUseCase.transport as MessagingTransport
        val requestFlow = flow(AskStreamProducer(transport, input, prompt)).flowOn(transport.dispatcher).asResult()
        // Every state goes to the input flow, which holds only its newest state: each one waits until
        // the panel's collector (on the main thread) has taken it, before the next one replaces it.
        requestFlow.collect(ForwardingCollector(FlowCollector { yield() }, viewModel, 0))
    }
}
