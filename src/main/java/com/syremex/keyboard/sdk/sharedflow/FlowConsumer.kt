/*
 * Exposes the operator's flowCollect as a suspend function of a collector.
 */
package com.syremex.keyboard.sdk.sharedflow

import com.syremex.keyboard.sdk.flow.FlowCollector

fun <S, T> FlowConsumer(operator: ChannelFlowOperator<S, T>): suspend (FlowCollector<T>) -> Unit = { collector ->
    operator.flowCollect(collector)
}
