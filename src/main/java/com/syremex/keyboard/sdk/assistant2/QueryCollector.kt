/*
 * Sends a key and a value as a NetworkFeedbackRequest through the context's ApiService. It then
 * emits one FeedbackResponse built from the reply's message and messageId.
 */
package com.syremex.keyboard.sdk.assistant2

import com.syremex.keyboard.sdk.api.ApiService
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.valratra.FeedbackResponse
import com.syremex.keyboard.sdk.network.NetworkFeedbackRequest
import kotlinx.coroutines.flow.FlowCollector

internal class QueryCollector(
    private val holder: NetworkContext,
    private val key: String,
    private val value: String
) : suspend (FlowCollector<FeedbackResponse>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<FeedbackResponse>) {
        // The cast throws ClassCastException if the client's apiService is not an ApiService,
        // before any request is made.
        val response = (holder.network.apiService as ApiService).sendFeedback(
            NetworkFeedbackRequest(key, value)
        )

        collector.emit(
            FeedbackResponse(
                response.message,
                response.messageId
            )
        )
    }
}
