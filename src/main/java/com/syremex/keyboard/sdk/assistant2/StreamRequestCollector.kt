package com.syremex.keyboard.sdk.assistant2

import com.syremex.keyboard.sdk.mapper.toDomain
import com.syremex.keyboard.sdk.valratra.ReplyMetaResponse
import com.syremex.keyboard.sdk.valratra.ReplyResponse
import com.syremex.keyboard.sdk.network.NetworkReply
import com.syremex.keyboard.sdk.network.NetworkWrite
import com.syremex.keyboard.sdk.oj.MessagingTransport
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector adapter that decodes raw string lines of a streamed response into
 * typed models so the repository layer consumes a uniform `Flow<T>` per call-site.
 *
 * @property kind selects the decode schema: 1 decodes a [NetworkReply], every other
 *           value decodes a [NetworkWrite].
 */
internal class StreamRequestCollector(
    private val collector: FlowCollector<Any?>,
    private val deps: MessagingTransport,
    private val kind:  Int
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        when (kind) {
            1 -> {
                // A malformed line makes decodeFromString throw, which ends the whole stream
                // rather than skipping that one event.
                val decoded = deps.json.decodeFromString(NetworkReply.serializer(), value)
                // A reply without meta produces a ReplyResponse whose meta is null. Only id and
                // rtl are carried over.
                val mappedMeta = decoded.meta?.let { meta ->
                    ReplyMetaResponse(
                        id = meta.id,
                        rtl = meta.rtl,
                    )
                }
                val replyResponse = ReplyResponse(
                    value = decoded.value,
                    type = decoded.type,
                    meta = mappedMeta,
                    intention = decoded.intention.orEmpty(),
                )
                collector.emit(replyResponse)
            }
            // Every kind other than 1 decodes a NetworkWrite and emits its domain form the same
            // way.
            0, 2 -> {
                val decoded = deps.json.decodeFromString(NetworkWrite.serializer(), value)
                collector.emit(decoded.toDomain())
            }
            3 -> {
                val decoded = deps.json.decodeFromString(NetworkWrite.serializer(), value)
                collector.emit(decoded.toDomain())
            }
            else -> {
                val decoded = deps.json.decodeFromString(NetworkWrite.serializer(), value)
                collector.emit(decoded.toDomain())
            }
        }
    }
}
