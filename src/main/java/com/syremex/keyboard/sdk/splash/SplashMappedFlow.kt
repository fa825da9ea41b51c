package com.syremex.keyboard.sdk.splash

import co.tordara.android.feature.splash.SplashViewModel
import kotlinx.coroutines.flow.Flow
import com.syremex.keyboard.sdk.result.AskAiResultState
import kotlinx.coroutines.flow.FlowCollector

/**
 * One splash step's values handed to that step's collector ([index] 0 fast registration, 1 config,
 * 2 the tutorials flag, 3 load, 4 start-up); emits what the collector passes on.
 */
class SplashMappedFlow(
    private val upstream: Flow<Any?>,
    private val model: SplashViewModel,
    private val index: Int,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        when (index) {
            0 -> SplashUserCollector(collector, model).let { step -> upstream.collect { step.emit(it as AskAiResultState) } }
            4 -> SplashResultCollector(collector, model).let { step -> upstream.collect { step.emit(it as AskAiResultState) } }
            else -> upstream.collect(SplashStepCollector(collector, model, index - 1))
        }
    }
}
