package com.syremex.keyboard.sdk.tutorials

import co.tordara.android.feature.tutorials.TutorialsViewModel
import com.syremex.keyboard.sdk.functions2.IndexedLambda
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.ReadingState
import com.syremex.keyboard.sdk.result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * mode decides what each result does; downstream gets Unit after every value, whatever the mode or
 * result type.
 */
internal class TutorialsFlowCollector(
    private val mode: Int,
    private val downstream: FlowCollector<Unit>,
    private val viewModel: TutorialsViewModel,
) : FlowCollector<AskAiResultState> {
    override suspend fun emit(value: AskAiResultState) {
        // Mode 0 updates the screen state, any other mode dispatches an effect
        if (mode == 0) {
            when (value) {
                is ErrorResult -> {
                    viewModel.setState(IndexedLambda.setIdleState)
                }

                // The request is running: the button shows its progress.
                ReadingState -> {
                    viewModel.setState(IndexedLambda.setLoadingState)
                }

                is SuccessResult -> {
                    viewModel.setState(IndexedLambda.setFailedState)
                }

                else -> {}
            }
        } else {
            when (value) {
                is ErrorResult -> {
                    viewModel.dispatch(ResultSkip)
                }

                // In dispatch mode the running request triggers nothing, but downstream is still
                // notified below.
                ReadingState -> {}

                is SuccessResult -> {
                    viewModel.dispatch(AcceptTos.INSTANCE)
                }

                else -> {}
            }
        }
        // This runs after both branches, so downstream sees one Unit per upstream value, including
        // unmatched states.
        downstream.emit(Unit)
    }
}
