package com.syremex.keyboard.sdk.splash

import androidx.lifecycle.viewModelScope
import co.tordara.android.feature.splash.SplashViewModel
import co.tordara.android.feature.splash.preferences
import com.syremex.keyboard.sdk.flow.MappedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.stateIn

class SplashTimerJob(
    private val model: SplashViewModel,
) {

    suspend fun run() {
        val preferences = model.preferences.userPreferences.data
        // Starts from SplashUiState, and the upstream stops 500 ms after its last collector
        // leaves. collect() discards values, so the mapping runs only for its side effects.
        SplashMappedFlow(MappedFlow(preferences, 9), model, 2)
            .stateIn(
                scope = model.viewModelScope,
                started = SharingStarted.WhileSubscribed(500L),
                initialValue = SplashUiState,
            )
            .collect()
    }
}
