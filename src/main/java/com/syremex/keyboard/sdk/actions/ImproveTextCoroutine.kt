package com.syremex.keyboard.sdk.actions

import com.syremex.keyboard.sdk.analytics.Logger
import com.syremex.keyboard.sdk.callback.TaskContinuation
import com.syremex.keyboard.sdk.coroutines.ContinuationLambda
import com.syremex.keyboard.sdk.coroutines.WorkScope
import com.syremex.keyboard.sdk.flow.BlockFlow
import com.syremex.keyboard.sdk.flowops.FlowOps
import com.syremex.keyboard.sdk.repository.ImproveRepository
import com.syremex.keyboard.sdk.repository.ImproveRequestBlock
import com.syremex.keyboard.sdk.results.ResultUtils
import com.syremex.keyboard.sdk.suspension.SuspendMarker

/**
 * This coroutine runs one improve request and collects its result through ImproveResultFlow.
 */
class ImproveTextCoroutine(
    val owner: AssistantViewModel,
    val input: String,
    val functionalityType: String,
    val option: String?,
    completion: TaskContinuation<Any?>?
) : ContinuationLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as WorkScope, completion as TaskContinuation<*>) as ImproveTextCoroutine).invokeSuspend(Unit)
    }

    override fun create(value: Any, completion: TaskContinuation<*>): TaskContinuation<Unit> {
        return ImproveTextCoroutine(this.owner,input,functionalityType,option, completion as TaskContinuation<Any?>)
    }

    override fun invokeSuspend(result: Any): Any? {
        val coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwIfFailure(result)

                val useCase = owner.getImproveUseCase
                val repository = useCase.repository as ImproveRepository

                val request = ImproveRequestBlock(
                    repository,
                    input,
                    functionalityType,
                    option,
                    null
                )

                // The request block runs on the repository's dispatcher, not the caller's, and
                // guardFlow wraps the resulting flow.
                val flow = Logger.guardFlow(
                    FlowOps.flowOnDispatcher(BlockFlow(request), repository.dispatcher)
                )

                val finalFlow = ImproveResultFlow(flow, owner, this.functionalityType, 0)

                // label changes before collecting, so a resume lands in branch 1 instead of
                // sending the request again.
                label = 1
                if (FlowOps.collectAll(finalFlow, this) === coroutineSuspended) {
                    return coroutineSuspended
                }

            }
            1 -> {
                ResultUtils.throwIfFailure(result)

            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Unit is returned only after the whole flow has been collected, or right away if
        // collection did not suspend.
        return Unit
    }
}
