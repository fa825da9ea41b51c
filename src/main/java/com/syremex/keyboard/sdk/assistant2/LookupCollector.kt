/*
 * Sends the text as a FlagRequest through the repository's ApiService and emits the server's
 * message string once; if submitFlag throws, the exception reaches the caller and nothing is
 * emitted.
 */
package com.syremex.keyboard.sdk.assistant2

import com.syremex.keyboard.sdk.api.ApiService
import com.syremex.keyboard.sdk.network.FlagRequest
import com.syremex.keyboard.sdk.flags.FlagRepository
import kotlinx.coroutines.flow.FlowCollector

class LookupCollector(
    private val holder: FlagRepository,
    private val text: String
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val response = (holder.network.apiService as ApiService).submitFlag(FlagRequest(text))

        collector.emit(response.message)
    }
}
