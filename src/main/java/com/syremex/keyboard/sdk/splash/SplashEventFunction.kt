/*
 * Adapts the view model into a plain function that forwards each SplashEvent to handleEvents.
 */
package com.syremex.keyboard.sdk.splash

import co.tordara.android.feature.splash.SplashViewModel

class SplashEventFunction(
    private val model: SplashViewModel,
) : (SplashEvent) -> Unit {

    override fun invoke(event: SplashEvent) {
        model.handleEvents(event)
    }
}
