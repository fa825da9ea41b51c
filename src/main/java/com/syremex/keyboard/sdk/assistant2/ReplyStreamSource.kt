/*
 * Posts text with an optional context as a NetworkReplyRequest and streams the decoded reply
 * events to the caller's collector. It follows the same build, execute, status-check and SSE-read
 * sequence as the other stream sources.
 */
package com.syremex.keyboard.sdk.assistant2

import com.syremex.keyboard.sdk.net.SseStreamReader
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.network.NetworkReplyRequest
import com.syremex.keyboard.sdk.oj.MessagingTransport
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import okhttp3.Request
import retrofit2.HttpException

/** Standard reply stream (POST /stream/reply). */
internal class ReplyStreamSource(
    private val deps:    MessagingTransport,
    private val text:    String,
    private val context: String?,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val client   = deps.networkClient
        // The context may be null and is passed through unchanged; how a null is encoded depends
        // on the client's Json settings.
        val req      = NetworkReplyRequest(text, context)
        val payload  = client.json.encodeToString(NetworkReplyRequest.serializer(), req)
        val httpReq  = Request.Builder()
            .url("https://assistant.example/stream/reply")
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
        // Kind 1 is used here, where the chat source passes 0 and reply-new passes 2. flowOn moves
        // only the SSE reading onto deps.ioDispatcher, so emission stays in the caller's context.
        collector.emitAll(DecodedStreamFlow(lines, deps, 1))
    }
}
