package com.syremex.keyboard.sdk.writereply

import co.tordara.android.feature.writeReply.WriteReplyViewModel
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.functions2.IndexedLambda
import com.syremex.keyboard.sdk.painting.DispatchLambda
import com.syremex.keyboard.sdk.tutorials.TutorialsStateUpdater
import kotlinx.coroutines.delay

internal class LoadReplyEffect(private val viewModel: WriteReplyViewModel) {

    suspend fun run() {
        viewModel.setState(IndexedLambda.onLoadStart)
        // Waits 500 ms after the loading state is set, before either branch runs.
        delay(500)
        // When a previous API call is recorded, a different state update runs and the config fetch
        // is skipped.
        if (viewModel.lastApiCall != null) {
            viewModel.setState(DispatchLambda(viewModel, 19))
            return
        }
        val config: ConfigResponse = viewModel.userDataRepository.fetchData()
        viewModel.setState(TutorialsStateUpdater(config, 1))
    }

}
