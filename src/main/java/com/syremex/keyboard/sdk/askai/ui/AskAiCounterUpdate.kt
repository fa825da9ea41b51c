package com.syremex.keyboard.sdk.askai.ui

import co.tordara.android.feature.askAi.AskAiViewModel

class AskAiCounterUpdate(
    @JvmField val model: AskAiViewModel,
    @JvmField val kind: Int,
) : (UiState) -> UiState {
    /**
     * Both kinds behave the same. isReceiving comes from the model's current state plus one,
     * not from the passed state. For example, a stored 4 gives 5 whatever state.isReceiving
     * holds, while the other fields of state are kept.
     */
    fun reduceState(state: UiState): UiState =
        when (kind) {
            0 ->
                state.copy(
                    isReceiving = (model.publicState.value as UiState).isReceiving + 1,
                )
            else ->
                state.copy(
                    isReceiving = (model.publicState.value as UiState).isReceiving + 1,
                )
        }

    override fun invoke(state: UiState): UiState = reduceState(state)
}
