/*
 * Reacts to each result state of a request. Errors are dispatched to the view model as ErrorState,
 * and loading is ignored. On success, the first value of a mapped preferences flow decides whether
 * the settings loader or the prefetch action is launched in the view model scope. The value the
 * when yields, not the incoming state, is then emitted to the delegate.
 */
package com.syremex.keyboard.sdk.splash

import androidx.lifecycle.viewModelScope
import co.tordara.android.feature.splash.SplashViewModel
import co.tordara.android.feature.splash.preferences
import com.syremex.keyboard.sdk.flow.MappedFlow
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.network.NetworkStartUp
import com.syremex.keyboard.sdk.result.ReadingState
import com.syremex.keyboard.sdk.result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SplashResultCollector(
    private val delegate: FlowCollector<Any>,
    private val model: SplashViewModel,
): FlowCollector<AskAiResultState> {

    override suspend fun emit(value: AskAiResultState) {
        when (value) {
            is ErrorResult -> model.dispatch(ErrorState(value))

            ReadingState -> Unit

            is SuccessResult -> {
                val preferences = model.preferences.userPreferences.data
                // first() waits for one preferences value and then stops collecting; true loads
                // settings, anything else, including null, goes to prefetch.
                if (MappedFlow(preferences, 15).first() == true) {
                    model.viewModelScope.launch { SplashSettingsLoader(model)() }
                } else {
                    // The cast throws ClassCastException if the success payload is not a
                    // NetworkStartUp.
                    model.viewModelScope.launch { SplashPrefetchAction(model, (value.data as NetworkStartUp).serverTime)() }
                }
            }
        }.also { delegate.emit(it) }
    }
}
