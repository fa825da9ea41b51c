package com.syremex.keyboard.sdk.tutorials

import com.syremex.keyboard.sdk.walkthrough.WalkthroughState

internal class StepAdvancer(
    private val state: WalkthroughState,
) {
    suspend fun advance() {
        // Moves to the step after the current index, e.g. from 2 to 3, passing 0f as the second
        // argument.
        state.stepper(state.index() + 1, 0f)
    }
}
