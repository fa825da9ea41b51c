package com.syremex.keyboard.sdk.actions

import com.syremex.keyboard.sdk.ai.AiAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The Improve results (pairs of state and type) of one action [type] only. */
class TypeFilterFlow(private val source: Flow<Any?>, private val kind: Int, private val type: AiAction) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { pair -> if ((pair as Pair<*, *>?)?.second == type.value) collector.emit(pair) }
    }
}
