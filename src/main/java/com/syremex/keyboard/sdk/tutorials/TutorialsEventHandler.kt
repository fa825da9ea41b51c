/*
 * Function object that passes each OnboardingEvent to the view model's handleEvents, for use as an
 * event callback.
 */
package com.syremex.keyboard.sdk.tutorials

import co.tordara.android.feature.tutorials.TutorialsViewModel

internal class TutorialsEventHandler(
    private val viewModel: TutorialsViewModel
) : (OnboardingEvent) -> Unit {
    override fun invoke(event: OnboardingEvent) {
        viewModel.handleEvents(event)
    }
}
