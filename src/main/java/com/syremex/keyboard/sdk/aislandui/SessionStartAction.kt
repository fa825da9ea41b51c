package com.syremex.keyboard.sdk.aislandui

import co.tordara.android.featureValratra.flagResult.FlagResultViewModel
import com.syremex.keyboard.sdk.collector.ViewModelStateCollector
import com.syremex.keyboard.sdk.repositoryflow.FlagResultFlowBlock
import com.syremex.keyboard.sdk.vp.c0
import com.syremex.keyboard.sdk.vp.z
import com.syremex.keyboard.sdk.yp.g
import com.syremex.keyboard.sdk.yp.i
import com.syremex.keyboard.sdk.yp.n

/**
 * Starts loading the flag result of [sessionId] in the view model's scope.
 * Every [variant] runs the same action.
 */
class SessionStartAction(
    private val viewModel: FlagResultViewModel,
    private val sessionId: String,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        // Loading is written to the state flow before the repository flow is built or collected,
        // so it always comes before any result.
        val loadResult: suspend c0.() -> Unit = {
            viewModel.stateFlow.j(Loading)
            val repository = viewModel.flagRepository
            // Results of the session, produced on the repository's dispatcher.
            val results: g = com.syremex.keyboard.sdk.fn.k.P(
                i(FlagResultFlowBlock(repository, sessionId, null)),
                repository.dispatcher as z
            )
            n(results, FlagResultFlowHandler(viewModel, null))
                .b(ViewModelStateCollector(viewModel, 2))
        }
        // The lambda runs in the scope taken from the view model. variant is never read, so every
        // instance runs the same action.
        com.syremex.keyboard.sdk.pk.a.k0(
            com.syremex.keyboard.sdk.mk.a.X(viewModel), null, null, loadResult, 3
        )
    }
}
