/*
 * Fetches the config and, when it has a terms-of-service version, runs a TextTypeFlowBlock flow
 * for that version. Each asResult item goes to a mode-0 TutorialsFlowCollector, which maps it to a
 * screen state.
 */
package com.syremex.keyboard.sdk.tutorials

import co.tordara.android.feature.tutorials.TutorialsViewModel
import com.syremex.keyboard.sdk.di.asResult
import com.syremex.keyboard.sdk.transport.TextTypeFlowBlock
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class ProgressObserver(
    private val viewModel: TutorialsViewModel,
) {
    suspend fun observe() {
        val config = viewModel.userDataRepository.fetchData() as ConfigResponse
        // With no version the method returns at once, and no request or state change happens.
        val textType = config.links.termsOfService.version ?: return
        val transport = viewModel.acceptTosUseCase.transport
        // flowOn runs the block on the transport's dispatcher, while collection stays in the
        // caller's context.
        flow(TextTypeFlowBlock(transport, textType))
            .flowOn(transport.dispatcher as CoroutineDispatcher)
            .asResult()
            .collect(TutorialsFlowCollector(0, FlowCollector { }, viewModel))
    }
}
