package com.syremex.keyboard.sdk.setup2

import co.tordara.android.feature.keyboardSetup.KeyboardSetupViewModel
import com.syremex.keyboard.sdk.channel.k
import com.syremex.keyboard.sdk.askai.ui.n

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
        k.n0(
            StateDispatchCoroutine(onStart, onNext, onDone, onCancel)::dispatch,
            model.stateEvents
        ).b(n.g)
    }
}
