/*
 * Serializes the input and optional label into a JSON body and POSTs it to the ask stream endpoint
 * on a blocking OkHttp call. It then forwards the decoded server-sent events to the collector. The
 * call is stored on the transport before it executes, so it can be reached through the transport
 * while the request runs. A failed HTTP status throws before any event is read. A successful
 * response is read by SseStreamReader on the transport's IO dispatcher and wrapped in
 * DecodedStreamFlow with the value 3.
 */
package com.syremex.keyboard.sdk.assistant2

import com.syremex.keyboard.sdk.playlists.NetworkClient
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import com.syremex.keyboard.sdk.oj.MessagingTransport
import okhttp3.Request
import com.syremex.keyboard.sdk.net.SseStreamReader
import com.syremex.keyboard.sdk.network.NetworkWriteRequest
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector

internal class AskStreamProducer(
    private val transport: MessagingTransport,
    private val input: String,
    private val label: String?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val network = transport.network as NetworkClient

        val requestBody =
            network.json.encodeToString(
                NetworkWriteRequest.serializer(),
                NetworkWriteRequest(label, input)
            )

        val request =
            Request.Builder()
                .url("https://assistant.example/stream/ask")
                .post(NetworkClient.requestBody(requestBody))
                .build()

        val call = network.httpClient.build().newCall(request)
        transport.call = call

        // execute() blocks the calling thread until the response headers arrive; the body is left
        // open for the stream reader to consume.
        val response = call.execute()

        // When isSuccessful is false, the stream is never opened. It throws HttpException only if both body and networkResponse are
        // non-null, otherwise a bare Exception.
        if (!response.isSuccessful) {
            throw response.use { _ ->
                if (response.networkResponse != null) {
                    // The error body's bytes are copied into a new ResponseBody before use closes
                    // the response, so the HttpException still carries readable content.
                    response.body?.let { HttpException(Response.error<Any>(it.bytes().toResponseBody(it.contentType()), response.networkResponse!!)) }
                        ?: Exception()
                } else {
                    Exception()
                }
            }
        }

        // flowOn applies only to the reader's flow, so the IO dispatcher governs reading events,
        // not the collector downstream.
        collector.emitAll(
            DecodedStreamFlow(
                SseStreamReader(response).readEvents().flowOn(transport.ioDispatcher),
                transport,
                3
            )
        )
    }
}
