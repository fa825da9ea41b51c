/*
 * Collects the view model's UI state flow into an AskAiStateCollector for the Ask AI full view,
 * written as a hand-built suspend state machine. invoke builds a fresh instance bound to the given
 * completion and runs invokeSuspend. The label field decides where a run picks up: label 0 starts
 * the collection and moves to 1, so a resumption after suspension lands in the branch that only
 * checks the result. Whichever path gets past the when, it ends by throwing ResumeException.
 */
package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import com.syremex.keyboard.sdk.callback.TaskContinuation
import com.syremex.keyboard.sdk.coroutines.ContinuationLambda
import com.syremex.keyboard.sdk.coroutines.WorkScope
import com.syremex.keyboard.sdk.results.ResultUtils
import com.syremex.keyboard.sdk.results.ResumeException
import com.syremex.keyboard.sdk.support.AskAiSession
import com.syremex.keyboard.sdk.suspension.SuspendMarker

class StateCollectCoroutine(
    val service: KeyboardService,
    val binding: AskAiFullViewBinding,
    val state: AskAiSession,
    completion: TaskContinuation<Any?>?
) : ContinuationLambda(
    2,
    completion
), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 once collection has started; any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    var label: Int = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
        // Each call goes through create, so the new instance starts with label 0 and no state is
        // shared with earlier runs.
        return (create(value as WorkScope, completion as TaskContinuation<*>) as StateCollectCoroutine).invokeSuspend(
            Unit
        )
    }

    override fun create(value: Any, completion: TaskContinuation<*>): TaskContinuation<Unit> {
        return StateCollectCoroutine(service, binding, state, completion as TaskContinuation<Any?>)
    }

    override fun invokeSuspend(result: Any): Any? {
        val coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwIfFailure(result)
                val flow = service.viewModel.uiState
                val collector = AskAiStateCollector(
                    binding,
                    service,
                    state,
                    1
                )
                // Set before collect is called, so if collect suspends, the later resume enters
                // branch 1 instead of collecting a second time.
                label = 1
                // The suspension marker is handed back to the caller; the framework calls
                // invokeSuspend again when collect resumes.
                if (flow.collect(collector, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                // A failure delivered on resume is rethrown here.
                ResultUtils.throwIfFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Collecting the state never completes normally
        throw ResumeException()
    }
}
