package com.syremex.keyboard.sdk.askai.ui

import co.tordara.android.feature.askAi.AskAiViewModel

class AskAiCounterUpdate(
    @JvmField val model: AskAiViewModel,
    @JvmField val kind: Int,
) : com.syremex.keyboard.sdk.kp.p(1), Function1<UiState, UiState> {
    /**
     * Both kinds behave the same. count comes from the model's current stateFlow value plus one,
     * not from the passed state. For example, a stored count of 4 gives 5 whatever state.count
     * holds, while the other fields of state are kept.
     */
    fun reduceState(state: UiState): UiState =
        when (kind) {
            0 ->
                state.copy(
                    count = (model.stateFlow.value as UiState).count + 1,
                )
            else ->
                state.copy(
                    count = (model.stateFlow.value as UiState).count + 1,
                )
        }

    override fun invoke(state: UiState): UiState = reduceState(state)
}
