package com.syremex.keyboard.sdk.splash

import co.tordara.android.feature.splash.SplashViewModel
import com.syremex.keyboard.sdk.di.asResult
import kotlinx.coroutines.flow.collect

// Runs the job for the given minimum time on the holder's dispatcher and hands each result to the view model.
class SplashPrefetchAction(val splashRepository: SplashViewModel, val minTime: Long) {
    suspend operator fun invoke() {
        // Fast registration (AttestationUploadJob) on the session's dispatcher. The trailing 0 is
        // the only difference from SplashSettingsLoader, which builds the same chain with 1.
        SplashMappedFlow(
            splashRepository.fastRegisterUseCase.execute(minTime).asResult(), splashRepository, 0
        ).collect()
    }
}
