/*
 * Adapts the view model to a function type, so each invoked event goes straight to handleEvents.
 */
package com.syremex.keyboard.sdk.askai.ui

import co.tordara.android.feature.askAi.AskAiViewModel

class HandleEventsReference(
    private val model: AskAiViewModel
) : (AskAiEvent) -> Unit {
    override fun invoke(event: AskAiEvent) {
        model.handleEvents(event)
    }
}
