package com.syremex.keyboard.sdk.assistant2

import com.syremex.keyboard.sdk.oj.MessagingTransport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A stream's events decoded for its caller: each raw event of [lines] goes through a
 * StreamRequestCollector of the given kind (1 replies, the others write-shaped events).
 */
internal class DecodedStreamFlow(
    private val lines: Flow<String>,
    private val deps: MessagingTransport,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        lines.collect(StreamRequestCollector(collector, deps, kind))
    }
}
