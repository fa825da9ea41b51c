/*
 * Runs the tutorials load use case and sends each asResult item to a TutorialsFlowCollector.
 */
package com.syremex.keyboard.sdk.tutorials

import co.tordara.android.feature.tutorials.TutorialsViewModel
import com.syremex.keyboard.sdk.di.asResult
import kotlinx.coroutines.flow.FlowCollector

internal class EventFlowCollector(
    private val viewModel: TutorialsViewModel,
) {
    suspend fun collect() {
        // Mode 1 turns results into dispatched intents rather than state changes, and the empty
        // downstream ignores each step.
        viewModel.loadUseCase.load().asResult().collect(
            TutorialsFlowCollector(
                mode = 1,
                downstream = FlowCollector { },
                viewModel = viewModel,
            )
        )
    }
}
