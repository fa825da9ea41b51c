package com.syremex.keyboard.sdk.actions

import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.assistant2.AskStreamProducer
import com.syremex.keyboard.sdk.di.asResult
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class WriteCoroutine(private val viewModel: AssistantViewModel, input: String, prompt: String?) : suspend (CoroutineScope) -> Unit {
    val input = input
    val prompt = prompt
    override suspend fun invoke(scope: CoroutineScope) {
        val transport = viewModel.getWriteUseCase.transport as MessagingTransport
        val requestFlow = flow(AskStreamProducer(transport, input, prompt)).flowOn(transport.dispatcher).asResult()
        // Every state goes to the input flow; nothing further is done downstream
        requestFlow.collect(ForwardingCollector(FlowCollector {}, viewModel, 0))
    }
}
