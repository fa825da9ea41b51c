/*
 * Exposes the collector's emit as a suspend function of one value.
 */
package com.syremex.keyboard.sdk.sharedflow

import kotlinx.coroutines.flow.FlowCollector

fun <T> FlowValueEmitter(collector: FlowCollector<T>): suspend (T) -> Unit = { value ->
    collector.emit(value)
}
