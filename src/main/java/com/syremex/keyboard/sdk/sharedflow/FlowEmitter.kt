/*
 * Exposes ChannelFlow.collectTo as a suspend function of a producer scope.
 */
package com.syremex.keyboard.sdk.sharedflow

import com.syremex.keyboard.sdk.channels.ProducerScope

fun <T> FlowEmitter(flow: ChannelFlow<T>): suspend (ProducerScope<T>) -> Unit = { scope ->
    flow.collectTo(scope)
}
