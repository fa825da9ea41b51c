package com.syremex.keyboard.sdk.splash

import co.tordara.android.feature.splash.SplashViewModel
import com.syremex.keyboard.sdk.di.asResult
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

// Runs the job on the repository's dispatcher and hands each result to the view model.
class SplashSettingsLoader(val splashRepository: SplashViewModel) {
    suspend operator fun invoke() {
        // The config (stored by ConfigUseCase on its dispatcher). No minimum time is passed here.
        // Index 1 sets this apart from SplashPrefetchAction's 0.
        SplashMappedFlow(
            flow { emit(splashRepository.configUseCase.set()) }.asResult(), splashRepository, 1
        ).collect()
    }
}
