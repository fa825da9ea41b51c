package com.syremex.keyboard.sdk.splash

import androidx.lifecycle.viewModelScope
import co.tordara.android.feature.splash.SplashViewModel
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.valratra.LoadResponse
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ReadingState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Reacts to each value according to [index], then passes Unit downstream.
class SplashStepCollector(
    val collector: FlowCollector<Any>,
    val viewModel: SplashViewModel,
    val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any index other than 0 or 1 falls to the load-response branch. A value of the wrong type
        // throws ClassCastException at the cast.
        when (index) {
            // Index 1 expects a Boolean. True starts SplashFlowCollector and false opens the
            // tutorials.
            1 -> if ((value as Boolean)) {
                viewModel.viewModelScope.launch { SplashFlowCollector(viewModel).run() }
            } else {
                viewModel.handleEvent(ObserverTutorialOpen)
            }

            // Index 0 takes a config result. An error is dispatched as its error state. A success
            // that needs a forced or soft update shows the update dialog and goes no further.
            0 -> when (val asksAiResultState: AskAiResultState = value as AskAiResultState) {
                is ErrorResult -> viewModel.dispatch(ErrorState(asksAiResultState))

                // The loading state changes nothing, but Unit is still passed downstream.
                ReadingState -> {}
                is SuccessResult -> if (((asksAiResultState.data as ConfigResponse).updates?.forcedUpdateRequired
                        ?: false) || ((asksAiResultState.data as ConfigResponse).updates?.softUpdateAvailable
                        ?: false)
                ) {
                    val config = asksAiResultState.data as ConfigResponse
                    viewModel.dispatch(UpdateDialog(config.updates?.forcedUpdateRequired == true, config.links.update))
                } else {
                    // Null updates count as no update, so the splash moves on to SplashTimerJob.
                    viewModel.viewModelScope.launch { SplashTimerJob(viewModel).run() }
                }
            }

            else -> when (val asksAiResultState: AskAiResultState = value as AskAiResultState) {
                is ErrorResult -> viewModel.handleEvent(ObserverServerState)
                ReadingState -> {}
                is SuccessResult -> if (!(asksAiResultState.data as LoadResponse).subscription.isActive) {
                    // An inactive subscription opens the paywall. A failed load still navigates
                    // home.
                    viewModel.handleEvent(StopActivity)
                } else {
                    viewModel.handleEvent(ObserverServerState)
                }
            }
        }
        // This runs after every branch, so downstream gets exactly one Unit per value, empty ones
        // included.
        collector.emit(Unit)
    }
}
