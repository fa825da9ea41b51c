/*
 * Clears the tutorials state, fetches the user config, then builds the mode-0 content state from
 * it.
 */
package com.syremex.keyboard.sdk.tutorials

import co.tordara.android.feature.tutorials.TutorialsViewModel
import com.syremex.keyboard.sdk.functions2.IndexedLambda
import com.syremex.keyboard.sdk.valratra.ConfigResponse

internal class InitialStateLoader(
    private val viewModel: TutorialsViewModel,
) {
    suspend fun load() {
        viewModel.setState(IndexedLambda.clearState)
        // The cast throws ClassCastException if fetchData returns another type.
        val response = viewModel.userDataRepository.fetchData() as ConfigResponse
        viewModel.setState(TutorialsStateUpdater(0, response))
    }
}
