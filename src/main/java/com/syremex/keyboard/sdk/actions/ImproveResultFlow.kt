package com.syremex.keyboard.sdk.actions

import com.syremex.keyboard.sdk.result.AskAiResultState
import kotlinx.coroutines.flow.Flow

/** Hands each state of an Improve request to the view model, paired with the action's type. */
class ImproveResultFlow(
    private val results: Flow<AskAiResultState>,
    private val owner: AssistantViewModel,
    private val type: String,
    private val kind: Int,
) {
    suspend fun collect() {
        results.collect { owner.selectedTypeFlow.emit(Pair(it, type)) }
    }
}
