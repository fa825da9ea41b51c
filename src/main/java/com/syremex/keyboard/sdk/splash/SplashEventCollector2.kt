package com.syremex.keyboard.sdk.splash

import co.tordara.android.feature.splash.SplashViewModel
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.valratra.LoadResponse
import com.syremex.keyboard.sdk.askai.ui.AskAiFactory
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.EmptyResult
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.SuccessResult
import com.syremex.keyboard.sdk.tracing.ComposerTracing
import com.syremex.keyboard.sdk.yp.h

// Reacts to each value according to [index], then passes Unit downstream.
class SplashEventCollector2(
    val collector: h<Any?>,
    val viewModel: SplashViewModel,
    val index: Int
) : h<Any?> {
    override suspend fun e(value: Any?) {
        // Any index other than 0 or 1 falls to the load-response branch. A value of the wrong type
        // throws ClassCastException at the cast.
        when (index) {
            // Index 1 expects a Boolean. True starts SplashFlowCollector and false dismisses the
            // splash.
            1 -> if ((value as Boolean)) {
                com.syremex.keyboard.sdk.pk.a.k0(
                    com.syremex.keyboard.sdk.mk.a.X(viewModel),
                    null,
                    null,
                    SplashFlowCollector(viewModel, null),
                    3
                )
            } else {
                viewModel.handleEvent2(SplashEventDismiss)
            }

            // Index 0 takes a config result. An error is dispatched with code 5. A success that
            // needs a forced or soft update is dispatched with code 6.
            0 -> when (val asksAiResultState: AskAiResultState = value as AskAiResultState) {
                is ErrorResult -> viewModel.dispatch(
                    AskAiFactory(
                        asksAiResultState,
                        5
                    )
                )

                // Empty results change nothing, but Unit is still passed downstream.
                EmptyResult -> {}
                is SuccessResult<*> -> if (((asksAiResultState.data as ConfigResponse).updates?.forcedUpdateRequired
                        ?: false) || ((asksAiResultState.data as ConfigResponse).updates?.softUpdateAvailable
                        ?: false)
                ) {
                    viewModel.dispatch(AskAiFactory(asksAiResultState, 6))
                } else {
                    // Null updates count as no update, so the splash moves on to SplashTimerJob.
                    com.syremex.keyboard.sdk.pk.a.k0(
                        com.syremex.keyboard.sdk.mk.a.X(viewModel),
                        null,
                        null,
                        SplashTimerJob(viewModel, null),
                        3
                    )
                }
            }

            else -> when (val asksAiResultState: AskAiResultState = value as AskAiResultState) {
                is ErrorResult -> viewModel.handleEvent2(SplashEventNavigate)
                EmptyResult -> {}
                is SuccessResult<*> -> if (!ComposerTracing.isActive(
                        (asksAiResultState.data as LoadResponse).subscription
                    )
                ) {
                    // An inactive subscription shows the error. A failed load still navigates
                    // onward.
                    viewModel.handleEvent2(SplashEventShowError)
                } else {
                    viewModel.handleEvent2(SplashEventNavigate)
                }
            }
        }
        // This runs after every branch, so downstream gets exactly one Unit per value, empty ones
        // included.
        collector.e(Unit)
    }
}
