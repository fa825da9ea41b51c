/*
 * Reads the view model's event flow and passes each OnboardingIntent to a ResultHandler with the
 * given callbacks. It suspends while the flow keeps emitting.
 */
package com.syremex.keyboard.sdk.tutorials

import co.tordara.android.feature.tutorials.TutorialsViewModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

internal class TutorialsCollector(
    private val viewModel: TutorialsViewModel,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) {
    suspend fun collect() {
        viewModel.eventFlow
            .filterIsInstance<OnboardingIntent>()
            .onEach(ResultHandler(onSuccess, onFailure)::handle)
            .collect { }
    }
}
