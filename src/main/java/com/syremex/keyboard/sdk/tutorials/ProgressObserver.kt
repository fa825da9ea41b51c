package com.syremex.keyboard.sdk.tutorials

import co.tordara.android.feature.tutorials.TutorialsViewModel
import com.syremex.keyboard.sdk.extensions.asResult
import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.transport.TextTypeFlowBlock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class ProgressObserver(
    private val viewModel: TutorialsViewModel,
) {
    suspend fun observe() {
        val config = viewModel.userDataRepository.load()
        // Without a configured textType nothing is observed, and the function returns at once.
        val textType = config.tutorials.settings.textType ?: return
        // Unchecked casts throw ClassCastException if the transport or its dispatcher has another
        // type.
        val transport = viewModel.acceptTosUseCase.transport as MessagingTransport
        // The block runs on the transport's dispatcher, and mode 0 turns each result into a screen
        // state.
        flow(TextTypeFlowBlock(transport, textType))
            .flowOn(transport.dispatcher as CoroutineDispatcher)
            .asResult()
            .collect(TutorialsFlowCollector(0, FlowCollector { }, viewModel))
    }
}
