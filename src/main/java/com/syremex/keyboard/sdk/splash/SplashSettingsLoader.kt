package com.syremex.keyboard.sdk.splash

import co.tordara.android.feature.splash.SplashViewModel
import com.syremex.keyboard.sdk.assistant2.MessagingSyncJob
import com.syremex.keyboard.sdk.di.Logger2
import com.syremex.keyboard.sdk.oj.MessagingTransport

// Runs the job on the repository's dispatcher and hands each result to the view model.
class SplashSettingsLoader(val splashRepository: SplashViewModel) {
    suspend operator fun invoke() {
        // configRepository must be a MessagingTransport and its contextHolder a vp.z, or these
        // casts throw. No minimum time is passed here. Index 1 sets this apart from
        // SplashPrefetchAction's 0.
        com.syremex.keyboard.sdk.fn.k.D(
            SplashStateCollector(
                Logger2.asResult(
                    com.syremex.keyboard.sdk.fn.k.P(
                        com.syremex.keyboard.sdk.yp.i(
                            MessagingSyncJob(
                                splashRepository.configUseCase.configRepository as MessagingTransport,
                                null
                            )
                        ), (splashRepository.configUseCase.configRepository as MessagingTransport)
                            .contextHolder as com.syremex.keyboard.sdk.vp.z
                    )
                ), splashRepository, 1
            )
        )
    }
}
