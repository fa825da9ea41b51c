package com.syremex.keyboard.sdk.writereply

import co.tordara.android.feature.writeReply.WriteReplyViewModel
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import kotlinx.coroutines.delay

internal class LoadReplyEffect(private val viewModel: WriteReplyViewModel) {

    suspend fun run() {
        viewModel.setState { WindowStateIdle }
        // Waits 500 ms after the loading state is set, before either branch runs.
        delay(500)
        // When a previous API call is recorded, the input it was made from comes back and the
        // config fetch is skipped.
        if (viewModel.hasLastApiCall) {
            viewModel.setState { viewModel.lastApiCall.second }
            return
        }
        val config = viewModel.userDataRepository.fetchData() as ConfigResponse
        // The first output language and the first text type, length and tone are preselected; a
        // config without text preferences throws.
        val preferences = config.textPreferences!!
        viewModel.setState {
            Init(
                config,
                preferences.outputLanguage[0],
                Triple(preferences.textType[0], preferences.textLength[0], preferences.writingTone[0])
            )
        }
    }

}
