/*
 * Returns a suspend function that produces the flow's channel in the given scope and forwards its
 * elements to the collector via emitAllImpl.
 */
package com.syremex.keyboard.sdk.sharedflow

import com.syremex.keyboard.sdk.coroutines.CoroutineScope
import com.syremex.keyboard.sdk.flow.FlowCollector
import com.syremex.keyboard.sdk.flowchannels.emitAllImpl

fun <T> FlowForwarder(collector: FlowCollector<T>, flow: ChannelFlow<T>): suspend (CoroutineScope) -> Unit = { scope ->
    collector.emitAllImpl(flow.produceImpl(scope), true)
}
