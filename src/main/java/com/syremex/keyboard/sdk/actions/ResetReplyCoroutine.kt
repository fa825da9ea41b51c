/*
 * Cancels the write and reply repositories and the view model's current job, then emits null on
 * selectedTypeFlow.
 */
package com.syremex.keyboard.sdk.actions

import kotlinx.coroutines.Job

class ResetReplyCoroutine(private val viewModel: AssistantViewModel) {
    suspend fun reset() {
        viewModel.getWriteUseCase.repository.cancel()
        viewModel.getReplyUseCase.repository.cancel()
        if (viewModel.currentJob.isCancelled) {
            viewModel.currentJob = Job()
        }

        viewModel.currentJob.cancel(null)
        viewModel.selectedTypeFlow.emit(null)
    }
}
