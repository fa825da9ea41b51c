/*
 * Acts as the collector behind three home flows, and pointer picks which flow it serves. With 0,
 * each successful result flips the view model's reload trigger. With 1, result states are mapped
 * to Failure, Loading or Success. With any other number, each trigger value restarts a collection
 * of home state in a child job. Every branch always passes a value downstream.
 */
package com.syremex.keyboard.sdk.home

import androidx.lifecycle.viewModelScope
import co.tordara.android.feature.home.HomeViewModel
import com.syremex.keyboard.sdk.composables.StoreCollectJob
import com.syremex.keyboard.sdk.valratra.LoadResponse
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.ReadingState as ResultLoading
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.result.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class HomeEventFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: HomeViewModel,
    private val pointer: Int
) : FlowCollector<Any?> {
    /**
     * Job of the latest home-state collection, so the next trigger value can cancel it; null
     * before the first trigger.
     */
    private var homeJob: Job? = null

    override suspend fun emit(value: Any?) {
        when (pointer) {
            // Flips the reload trigger whenever a successful state arrives
            0 -> {
                // A value of any other type throws ClassCastException, so pointer must match the
                // flow this collector is attached to.
                val currentValue = value as AskAiResultState
                if (currentValue !is ErrorResult && currentValue != ResultLoading && currentValue is SuccessResult) {
                    // Emits the negation of the current value, so each success flips it, for
                    // example from false to true.
                    viewModel.reloadTrigger.emit(!viewModel.reloadTrigger.value)
                }
                downstream.emit(Unit)
            }
            // Maps the loading state to a home result
            1 -> {
                // Success pairs the loaded data with the config that authStore holds at that
                // moment; a payload that is not a LoadResponse throws.
                val result = when (val currentValue = value as AskAiResultState) {
                    is ErrorResult -> Failure(currentValue.message)
                    ResultLoading -> Loading
                    is SuccessResult -> Success(
                        currentValue.data as LoadResponse,
                        viewModel.authStore.fetchData() as ConfigResponse
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(result)
            }
            // Restarts observing the home state on every trigger value
            else -> {
                value as Boolean
                homeJob?.cancel()
                // Child of the view model's job, so clearing the view model also cancels it, while
                // cancelling only this job leaves the view model's scope running.
                val job = Job(viewModel.viewModelScope.coroutineContext[Job])
                homeJob = job
                val homeScope = CoroutineScope(viewModel.viewModelScope.coroutineContext + job)
                val onboardingSource = viewModel.preferences.observe().distinctUntilChanged()
                // Starts as Loading and keeps the upstream active until 500 ms after the last
                // subscriber leaves.
                val homeState = ChangeFlow(onboardingSource, viewModel, 1).stateIn(
                    homeScope,
                    SharingStarted.WhileSubscribed(500L),
                    Loading
                )
                // Every trigger value replaces the previous collection with a new one, which ends
                // when the view model is cleared.
                homeScope.launch(
                    block = StoreCollectJob(
                        homeState,
                        viewModel
                    )
                )
                downstream.emit(Unit)
            }
        }
    }
}
