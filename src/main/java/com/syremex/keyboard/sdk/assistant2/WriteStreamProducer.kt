package com.syremex.keyboard.sdk.assistant2

import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.channel.emitAll
import com.syremex.keyboard.sdk.channel.flow
import com.syremex.keyboard.sdk.channel.flowOn
import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.mq.f0
import com.syremex.keyboard.sdk.mq.g0
import com.syremex.keyboard.sdk.mq.j0
import com.syremex.keyboard.sdk.net.SseStreamReader
import com.syremex.keyboard.sdk.network.NetworkWriteEmailRequest
import com.syremex.keyboard.sdk.pr.n
import com.syremex.keyboard.sdk.pr.q0
import com.syremex.keyboard.sdk.vp.z
import com.syremex.keyboard.sdk.yp.FlowCollector

/**
 * Works the same way as AskStreamProducer but for the write endpoint. The five strings fill
 * NetworkWriteEmailRequest in constructor order, so swapping arguments silently swaps request
 * fields.
 */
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
            (network.json as com.syremex.keyboard.sdk.jq.b).encodeToString(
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
            j0()
                .i("https://assistant.example/stream/write")
                .f(NetworkClient.requestBody(requestBody))
                .b()

        val call = g0(network.httpClient as f0).a(request)
        // Stored on the transport before executing, so the transport holds the in-flight call.
        transport.call = call

        val response = (call as com.syremex.keyboard.sdk.qq.i).f()

        // When e() is false, no events are read. It throws n when j and k are both non-null, else
        // a plain Exception.
        if (!response.e()) {
            throw if (response.k != null) {
                response.j?.let { n(q0.a(it, response.k!!)) }
                    ?: Exception()
            } else {
                Exception()
            }
        }

        // This producer passes 4 where the ask producer passes 3.
        collector.emitAll(
            StreamEventFlow(
                flow(SseStreamReader(response)).flowOn(transport.ioDispatcher as z),
                transport,
                4
            )
        )
    }
}
