package com.syremex.keyboard.sdk.splash

import co.tordara.android.feature.splash.SplashViewModel
import com.syremex.keyboard.sdk.di.asResult
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SplashInitializer(
    private val model: SplashViewModel,
) {

    suspend fun run() {
        // This must finish before the startup fetch is built and collected: RevenueCat for the
        // stored user and the device's language for the calls.
        model.loadUseCase.init(model.application, model.application.resources)

        val repository = model.startupUseCase.repository
        // flowOn moves only the fetch block onto repository.dispatcher. asResult and collection
        // stay in the caller's context.
        val results = flow { emit(repository.startUp()) }
            .flowOn(repository.dispatcher)
            .asResult()
        SplashMappedFlow(results, model, 4).collect()
    }
}
