/*
 * Turns a chat query and/or topic into one streamed POST: it picks a request shape, encodes it,
 * executes the call and, on a success status, emits everything from DecodedStreamFlow (built over
 * the SSE reader's lines) into the given collector. The call is published on the shared transport
 * before it blocks.
 */
package com.syremex.keyboard.sdk.assistant2

import com.syremex.keyboard.sdk.net.SseStreamReader
import com.syremex.keyboard.sdk.network.NetworkChatRequestComplete
import com.syremex.keyboard.sdk.network.NetworkChatRequestInput
import com.syremex.keyboard.sdk.network.NetworkChatRequestSession
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.network.SealedStatus
import kotlinx.serialization.KSerializer
import com.syremex.keyboard.sdk.oj.MessagingTransport
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import okhttp3.Request
import retrofit2.HttpException

/**
 * Single POST request on the chat stream endpoint, adapted to
 * emit the decoded events.
 */
internal class ChatStreamSource(
    private val deps: MessagingTransport,
    private val query:   String?,
    private val topic:   String?,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val client   = deps.networkClient
        // One of query or topic must be set: topic alone gives a session request, query alone
        // gives an input request, and both give a complete request; if both are null, this line
        // throws NullPointerException.
        val request: SealedStatus = if (query == null) NetworkChatRequestSession(topic!!) else {
            if (topic == null) NetworkChatRequestInput(query) else NetworkChatRequestComplete(topic, query)
        }
        // Encoding through the sealed base serializer writes the class discriminator, which tells
        // the server which of the three request shapes was sent.
        val payload  = client.json.encodeToString(SealedStatus.Companion.serializer() as KSerializer<SealedStatus>, request)
        val httpReq  = Request.Builder()
            .url("https://assistant.example/stream/chat")
            .post(NetworkClient.jsonBody(payload))
            .build()
        val call     = client.chunk.build().newCall(httpReq)
        deps.call    = call
        val response = call.execute()
        if (!response.isSuccessful) {
            val body = response.body
            val networkResponse = response.networkResponse
            throw if (body != null && networkResponse != null) {
                HttpException(retrofit2.Response.error<Any>(body, networkResponse))
            } else {
                Exception()
            }
        }
        val lines = SseStreamReader(response).readEvents().flowOn(deps.ioDispatcher)
        collector.emitAll(DecodedStreamFlow(lines, deps, 0))
    }
}
