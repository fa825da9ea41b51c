package com.syremex.keyboard.sdk.setup2

import co.tordara.android.feature.keyboardSetup.KeyboardSetupViewModel

class CollectEventsCoroutine(
    private val model: KeyboardSetupViewModel,
    private val onStart: () -> Unit,
    private val onNext: () -> Unit,
    private val onDone: () -> Unit,
    private val onCancel: () -> Unit
) {
    /**
     * Argument order matters: StateDispatchCoroutine maps its callbacks by position to the start,
     * next, done and cancel states.
     */
    suspend fun run() {
        // Routes every emitted state to its callback and collects the resulting flow
        val dispatcher = StateDispatchCoroutine(onStart, onNext, onDone, onCancel)
        model.stateEvents.collect { dispatcher.dispatch(it) }
    }
}
