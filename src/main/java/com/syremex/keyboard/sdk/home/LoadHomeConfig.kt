package com.syremex.keyboard.sdk.home

import co.tordara.android.feature.home.HomeViewModel
import com.syremex.keyboard.sdk.di.Logger2
import com.syremex.keyboard.sdk.flows.AssistantFlowBody
import com.syremex.keyboard.sdk.flows.HandshakeFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class LoadHomeConfig(private val viewModel: HomeViewModel) {
    suspend fun load() {
        val initRepository = viewModel.initUseCase.repository
        // An empty collect runs the handshake to completion, so auth data is read only afterwards.
        flow(HandshakeFlow(initRepository, null)).flowOn(
            initRepository.dispatcher
        ).collect()
        viewModel.authStore.fetchData().let { queryResponse ->
            val linkId = queryResponse.links.main.id?.toInt() ?: return
            val loadRepository = viewModel.loadUseCase.repository
            // Pointer 0 sends each distinct result through the reload-trigger branch.
            ChangeFlow(
                Logger2.distinctFlow(
                    flow(AssistantFlowBody(loadRepository, linkId, null)).flowOn(
                        loadRepository.dispatcher
                    )
                ),
                viewModel,
                0
            ).collect()
        }
    }
}
