/*
 * Streams a reply that carries writing options. The seven constructor strings go into
 * NetworkReplyEmailRequest, which is encoded as the JSON POST body. The executed response is then
 * read as server-sent events on the transport's IO dispatcher and emitted with kind 2.
 */
package com.syremex.keyboard.sdk.assistant2

import com.syremex.keyboard.sdk.net.SseStreamReader
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.network.NetworkReplyEmailRequest
import com.syremex.keyboard.sdk.oj.MessagingTransport
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import okhttp3.Request
import retrofit2.HttpException

/** Reply stream with writing options (POST /stream/reply-new). */
internal class ReplyNewStreamSource(
    private val deps:           MessagingTransport,
    private val input:          String,
    private val userAction:     String,
    private val userContext:    String,
    private val textType:       String,
    private val writingTone:    String,
    private val textLength:     String,
    private val outputLanguage: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val client  = deps.networkClient
        // The arguments are positional and all strings, so reordering fields here or in the
        // request class would silently swap values such as tone and length.
        val req     = NetworkReplyEmailRequest(
            input,
            userAction,
            userContext,
            textType,
            writingTone,
            textLength,
            outputLanguage,
        )
        val payload  = client.json.encodeToString(NetworkReplyEmailRequest.serializer(), req)
        val httpReq  = Request.Builder()
            .url("https://assistant.example/stream/reply-new")
            .post(NetworkClient.jsonBody(payload))
            .build()
        val call     = client.chunk.build().newCall(httpReq)
        // The call is stored before execute, so the transport holds the in-flight call while this
        // coroutine blocks on it.
        deps.call    = call
        val response = call.execute()
        if (!response.isSuccessful) {
            val body = response.body
            val networkResponse = response.networkResponse
            // An HttpException wrapping a retrofit error response is built only when both the body
            // and the network response exist; otherwise a bare Exception is thrown.
            throw if (body != null && networkResponse != null) {
                HttpException(retrofit2.Response.error<Any>(body, networkResponse))
            } else {
                Exception()
            }
        }
        val lines = SseStreamReader(response).readEvents().flowOn(deps.ioDispatcher)
        collector.emitAll(DecodedStreamFlow(lines, deps, 2))
    }
}
