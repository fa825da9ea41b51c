package com.syremex.keyboard.sdk.tutorials

import co.tordara.android.feature.tutorials.TutorialsViewModel
import com.syremex.keyboard.sdk.functions2.IndexedLambda
import com.syremex.keyboard.sdk.result.ContentResult
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.ResultState
import com.syremex.keyboard.sdk.result.SuccessResult
import com.syremex.keyboard.sdk.setup2.SetupProvider
import kotlinx.coroutines.flow.FlowCollector

/**
 * mode decides what each result does; downstream gets Unit after every value, whatever the mode or
 * result type.
 */
internal class TutorialsFlowCollector(
    private val mode: Int,
    private val downstream: FlowCollector<Unit>,
    private val viewModel: TutorialsViewModel,
) : FlowCollector<ResultState<*, *>> {
    override suspend fun emit(value: ResultState<*, *>) {
        // Mode 0 updates the screen state, any other mode dispatches an effect
        if (mode == 0) {
            when (value) {
                is ErrorResult -> {
                    viewModel.setState(IndexedLambda.onErrorResult)
                }

                SuccessResult -> {
                    viewModel.setState(IndexedLambda.onSuccessResult)
                }

                is ContentResult -> {
                    viewModel.setState(IndexedLambda.onContentResult)
                }

                else -> {}
            }
        } else {
            when (value) {
                is ErrorResult -> {
                    viewModel.dispatch(SetupProvider.onErrorResult)
                }

                // In dispatch mode a success triggers nothing, but downstream is still notified
                // below.
                SuccessResult -> {}

                is ContentResult -> {
                    viewModel.dispatch(SetupProvider.onContentResult)
                }

                else -> {}
            }
        }
        // This runs after both branches, so downstream sees one Unit per upstream value, including
        // unmatched states.
        downstream.emit(Unit)
    }
}
