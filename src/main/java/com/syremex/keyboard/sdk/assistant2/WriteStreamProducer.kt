/*
 * Encodes the input text with its type, tone, length and output language into a JSON body, POSTs
 * it to the write stream endpoint and forwards the decoded server-sent events to the collector. It
 * follows the same sequence as the ask producer. The OkHttp call is stored on the transport before
 * the blocking execute, and a failed status throws before any event is read. A successful response
 * is read by SseStreamReader on the transport's IO dispatcher and wrapped in DecodedStreamFlow,
 * here with the value 4.
 */
package com.syremex.keyboard.sdk.assistant2

import com.syremex.keyboard.sdk.playlists.NetworkClient
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import com.syremex.keyboard.sdk.oj.MessagingTransport
import okhttp3.Request
import com.syremex.keyboard.sdk.net.SseStreamReader
import com.syremex.keyboard.sdk.network.NetworkWriteEmailRequest
import retrofit2.HttpException
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector

internal class WriteStreamProducer(
    private val transport: MessagingTransport,
    private val input: String,
    private val textType: String,
    private val writingTone: String,
    private val textLength: String,
    private val outputLanguage: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val network = transport.network as NetworkClient

        val requestBody =
            network.json.encodeToString(
                NetworkWriteEmailRequest.serializer(),
                NetworkWriteEmailRequest(
                    input,
                    textType,
                    writingTone,
                    textLength,
                    outputLanguage
                )
            )

        val request =
            Request.Builder()
                .url("https://assistant.example/stream/write")
                .post(NetworkClient.requestBody(requestBody))
                .build()

        val call = network.httpClient.build().newCall(request)
        // Stored before execute, so the in-flight call is reachable through the transport while
        // this coroutine is blocked on it.
        transport.call = call

        val response = call.execute()

        // When isSuccessful is false, no events are read. It throws HttpException when body and networkResponse are both non-null, else
        // a plain Exception.
        if (!response.isSuccessful) {
            throw if (response.networkResponse != null) {
                // The original body goes into the error Response without being copied and is not
                // closed here, so it stays open for whoever reads the HttpException.
                response.body?.let { HttpException(Response.error<Any>(it, response.networkResponse!!)) }
                    ?: Exception()
            } else {
                // With no network response, the body is closed explicitly before the plain
                // Exception is thrown.
                response.body?.close()
                Exception()
            }
        }

        collector.emitAll(
            DecodedStreamFlow(
                SseStreamReader(response).readEvents().flowOn(transport.ioDispatcher),
                transport,
                4
            )
        )
    }
}
