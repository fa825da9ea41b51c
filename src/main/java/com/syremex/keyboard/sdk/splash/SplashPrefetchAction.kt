package com.syremex.keyboard.sdk.splash

import co.tordara.android.feature.splash.SplashViewModel
import com.syremex.keyboard.sdk.assistant2.AttestationUploadJob
import com.syremex.keyboard.sdk.di.Logger2

// Runs the job for the given minimum time on the holder's dispatcher and hands each result to the view model.
class SplashPrefetchAction(val splashRepository: SplashViewModel, val minTime: Long) {
    suspend operator fun invoke() {
        // The session holder's primary is cast to vp.z, so a primary of any other type throws
        // ClassCastException here. The trailing 0 is the only difference from
        // SplashSettingsLoader, which builds the same chain with 1.
        com.syremex.keyboard.sdk.fn.k.D(
            SplashStateCollector(
                Logger2.asResult(
                    com.syremex.keyboard.sdk.fn.k.P(
                        com.syremex.keyboard.sdk.yp.i(
                            AttestationUploadJob(
                                splashRepository.fastRegisterUseCase.sessionHolder,
                                minTime,
                                null
                            )
                        ),
                        splashRepository.fastRegisterUseCase.sessionHolder
                            .primary as com.syremex.keyboard.sdk.vp.z
                    )
                ), splashRepository, 0
            )
        )
    }
}
