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
import com.syremex.keyboard.sdk.network.NetworkWriteRequest
import com.syremex.keyboard.sdk.pr.n
import com.syremex.keyboard.sdk.pr.q0
import com.syremex.keyboard.sdk.vp.z
import com.syremex.keyboard.sdk.yp.FlowCollector

/**
 * Flow body for the ask endpoint. Each collection sends a fresh request and then re-emits that
 * response's server-sent events.
 */
internal class AskStreamProducer(
    private val transport: MessagingTransport,
    private val input: String,
    private val label: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val network = transport.network as NetworkClient

        val requestBody =
            (network.json as com.syremex.keyboard.sdk.jq.b).encodeToString(
                NetworkWriteRequest.serializer(),
                NetworkWriteRequest(label, input)
            )

        val request =
            j0()
                .i("https://assistant.example/stream/ask")
                .f(NetworkClient.requestBody(requestBody))
                .b()

        val call = g0(network.httpClient as f0).a(request)
        // The call is stored on the transport before it executes, so the transport holds the
        // in-flight call.
        transport.call = call

        val response = (call as com.syremex.keyboard.sdk.qq.i).f()

        // When e() is false, the stream is never opened. It throws n only if both j and k are
        // non-null, otherwise a bare Exception.
        if (!response.e()) {
            throw if (response.k != null) {
                response.j?.let { n(q0.a(it, response.k!!)) }
                    ?: Exception()
            } else {
                Exception()
            }
        }

        // 3 is passed here and 4 by the write producer.
        collector.emitAll(
            StreamEventFlow(
                flow(SseStreamReader(response)).flowOn(transport.ioDispatcher as z),
                transport,
                3
            )
        )
    }
}
