/*
 * Turns each SplashState into a screen side effect. Launch and retry both log an app_opened event,
 * then run the first or the second callback. Reload runs the third callback. Error and
 * update-dialog states are written into the Compose MutableState holders the screen reads.
 */
package com.syremex.keyboard.sdk.splash

import androidx.compose.runtime.MutableState
import com.syremex.keyboard.sdk.analytics3.AnalyticsEvent
import com.syremex.keyboard.sdk.logging.Logger
import com.syremex.keyboard.sdk.result.ErrorResult

class SplashEffectCollector(
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val onThirdAction: () -> Unit,
    private val errorState: MutableState<ErrorResult?>,
    private val updateState: MutableState<Pair<Boolean, String>?>,
) {

    suspend fun handle(input: SplashState) {
        when (input) {
            LaunchAction -> {
                Logger.trackEvent(AnalyticsEvent.app_opened)
                onFirstAction.invoke()
            }

            // Retry logs the same app_opened event as launch, so each retry counts as another
            // open.
            RetryAction -> {
                Logger.trackEvent(AnalyticsEvent.app_opened)
                onSecondAction.invoke()
            }

            is ErrorState -> errorState.value = input.error

            is UpdateDialog -> updateState.value = Pair(input.isForce, input.link)

            ReloadAction -> onThirdAction.invoke()
        }
    }
}
