package com.syremex.keyboard.sdk.splash

import co.tordara.android.feature.splash.SplashContract
import co.tordara.android.feature.splash.SplashViewModel

/**
 * Exposes model.handleEvents as a plain (Event) -> Unit function value.
 */
class SplashEventFunction(
    private val model: SplashViewModel,
) : (SplashContract.Event) -> Unit {

    override fun invoke(event: SplashContract.Event) {
        model.handleEvents(event)
    }
}
