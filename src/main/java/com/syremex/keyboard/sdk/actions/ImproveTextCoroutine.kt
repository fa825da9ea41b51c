package com.syremex.keyboard.sdk.actions

import com.syremex.keyboard.sdk.di.asResult
import com.syremex.keyboard.sdk.repository.ImproveRequestBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * This coroutine runs one improve request and collects its result through ImproveResultFlow.
 */
class ImproveTextCoroutine(
    val owner: AssistantViewModel,
    val input: String,
    val functionalityType: String,
    val option: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = owner.getImproveUseCase.repository
        val request = ImproveRequestBlock(repository, input, functionalityType, option)
        // The request runs on the repository's dispatcher; its states reach the view model
        // paired with the action's type.
        val flow = flow(request).flowOn(repository.dispatcher).asResult()
        ImproveResultFlow(flow, owner, this.functionalityType, 0).collect()
    }
}
