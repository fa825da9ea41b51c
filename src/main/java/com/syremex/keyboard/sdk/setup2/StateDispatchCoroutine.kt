/*
 * Calls a separate callback for each of four setup states and ignores any other StateHolder. The
 * function is suspend, but it only calls plain callbacks.
 */
package com.syremex.keyboard.sdk.setup2

class StateDispatchCoroutine(
    private val onFirstState: () -> Unit,
    private val onSecondState: () -> Unit,
    private val onThirdState: () -> Unit,
    private val onFourthState: () -> Unit
) {
    suspend fun dispatch(state: StateHolder) {
        when (state) {
            StartState -> onFirstState()
            NextState -> onSecondState()
            DoneState -> onThirdState()
            CancelState -> onFourthState()
            else -> Unit
        }
    }
}
