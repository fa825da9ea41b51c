package com.syremex.keyboard.sdk.splash

import co.tordara.android.feature.splash.SplashViewModel
import com.syremex.keyboard.sdk.di.asResult
import com.syremex.keyboard.sdk.startup.StartupFetchBlock
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SplashInitializer(
    private val model: SplashViewModel,
) {

    suspend fun run() {
        // This must finish before the startup fetch is built and collected.
        model.userDataUseCase.repository.initialize()

        val repository = model.startupUseCase.repository
        // flowOn moves only the fetch block onto repository.dispatcher. asResult and collection
        // stay in the caller's context.
        val results = flow(block = StartupFetchBlock(repository, null))
            .flowOn(repository.dispatcher)
            .asResult()
        SplashMappedFlow(results, model, 4).collect()
    }
}
