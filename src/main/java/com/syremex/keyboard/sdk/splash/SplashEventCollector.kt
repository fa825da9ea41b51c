/*
 * Subscribes to the view model's event flow and keeps only SplashState values. Each one goes to a
 * single SplashEffectCollector built from the same callbacks and state holders. run suspends for
 * as long as collection lasts, so the scope that launches it sets how long effects are handled.
 */
package com.syremex.keyboard.sdk.splash

import androidx.compose.runtime.MutableState
import co.tordara.android.feature.splash.SplashViewModel
import com.syremex.keyboard.sdk.result.ErrorResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

class SplashEventCollector(
    private val model: SplashViewModel,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val onThirdAction: () -> Unit,
    private val errorState: MutableState<ErrorResult?>,
    private val updateState: MutableState<Pair<Boolean, String>?>,
) {

    suspend fun run() {
        model
            .eventFlow
            .filterIsInstance<SplashState>()
            .collectLatest(
                SplashEffectCollector(
                    onFirstAction = onFirstAction,
                    onSecondAction = onSecondAction,
                    onThirdAction = onThirdAction,
                    errorState = errorState,
                    updateState = updateState,
                )::handle,
            )
    }
}
