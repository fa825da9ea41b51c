package com.syremex.keyboard.sdk.aislandui

import co.tordara.android.featureValratra.flagResult.FlagResultViewModel
import com.syremex.keyboard.sdk.collector.ViewModelStateCollector
import com.syremex.keyboard.sdk.repositoryflow.FlagResultFlowBlock
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Starts loading the flag result of [sessionId] in the view model's scope.
 * Every [variant] runs the same action.
 */
class SessionStartAction(
    private val viewModel: FlagResultViewModel,
    private val sessionId: String,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        // Loading is written to the state flow before the repository flow is built or collected,
        // so it always comes before any result.
        val loadResult: suspend CoroutineScope.() -> Unit = {
            viewModel.stateFlow.value = Loading
            val repository = viewModel.flagRepository
            // Results of the session, produced on the repository's dispatcher.
            val results = flow(FlagResultFlowBlock(repository, sessionId)).flowOn(repository.dispatcher)
            results.catch(FlagResultErrorCollector(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
                .collect(ViewModelStateCollector(viewModel, 2))
        }
        // The lambda runs in the scope taken from the view model. variant is never read, so every
        // instance runs the same action.
        viewModel.viewModelScope.launch(block = loadResult)
    }
}
