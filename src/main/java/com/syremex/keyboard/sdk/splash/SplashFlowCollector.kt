/*
 * Wraps the view model's load use case flow as results and collects it through SplashMappedFlow.
 */
package com.syremex.keyboard.sdk.splash

import co.tordara.android.feature.splash.SplashViewModel
import com.syremex.keyboard.sdk.di.asResult
import kotlinx.coroutines.flow.collect

class SplashFlowCollector(
    private val model: SplashViewModel,
) {

    suspend fun run() {
        val results = model.loadUseCase.load().asResult()
        SplashMappedFlow(results, model, 3).collect()
    }
}
