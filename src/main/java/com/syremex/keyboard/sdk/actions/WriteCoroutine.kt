package com.syremex.keyboard.sdk.actions

import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.writing.WriteRequestBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class WriteCoroutine(private val viewModel: AssistantViewModel, input: String, prompt: String) : suspend (CoroutineScope) -> Unit {
    val input = input
    val prompt = prompt
    override suspend fun invoke(scope: CoroutineScope) {
        val transport = viewModel.getWriteUseCase.transport as MessagingTransport
        val requestFlow = com.syremex.keyboard.sdk.di.n0.q(
            com.syremex.keyboard.sdk.fn.k.I(
                com.syremex.keyboard.sdk.fn.k.P(flow(WriteRequestBlock(transport, input, prompt)), transport.dispatcher)
            )
        )
        // Every state goes to the input flow; nothing further is done downstream
        requestFlow.collect(ForwardingCollector(FlowCollector {}, viewModel, 0))
    }
}
