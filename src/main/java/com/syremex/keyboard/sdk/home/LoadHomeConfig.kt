/*
 * Runs the handshake flow to completion and then reads the config that authStore holds. It loads
 * only when the terms-of-service version is present and numeric; if the version is missing it
 * returns early, and a version that is not numeric makes toInt throw NumberFormatException.
 */
package com.syremex.keyboard.sdk.home

import co.tordara.android.feature.home.HomeViewModel
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.flows.AssistantFlowBody
import com.syremex.keyboard.sdk.flows.HandshakeFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class LoadHomeConfig(private val viewModel: HomeViewModel) {
    suspend fun load() {
        val initRepository = viewModel.initUseCase.configRepository
        // The handshake runs on the config repository's dispatcher and must finish before the
        // config is read below.
        flow(HandshakeFlow(initRepository)).flowOn(
            initRepository.dispatcher
        ).collect()
        (viewModel.authStore.fetchData() as ConfigResponse).let { queryResponse ->
            val linkId = queryResponse.links.termsOfService.version?.toInt() ?: return
            val loadRepository = viewModel.loadUseCase.transport
            // Consecutive duplicate results are dropped before they reach ChangeFlow, and collect
            // suspends until this load flow ends.
            ChangeFlow(
                flow(AssistantFlowBody(loadRepository, linkId)).flowOn(
                    loadRepository.dispatcher
                ).distinctUntilChanged(),
                viewModel,
                0
            ).collect()
        }
    }
}
