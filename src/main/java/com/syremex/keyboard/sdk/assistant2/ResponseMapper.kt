/*
 * Calls startUp on the context's ApiService and emits a single StartUpResponse holding the
 * returned hashId and serverTime; if startUp throws, nothing is emitted.
 */
package com.syremex.keyboard.sdk.assistant2

import com.syremex.keyboard.sdk.api.ApiService
import com.syremex.keyboard.sdk.valratra.StartUpResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseMapper(
    private val config: NetworkContext
) : suspend (FlowCollector<StartUpResponse>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<StartUpResponse>) {
        val response = (config.network.apiService as ApiService).startUp()

        collector.emit(
            StartUpResponse(
                response.hashId,
                response.serverTime
            )
        )
    }
}
