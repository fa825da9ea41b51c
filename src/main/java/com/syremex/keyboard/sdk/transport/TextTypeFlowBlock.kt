package com.syremex.keyboard.sdk.transport

import com.syremex.keyboard.sdk.sync.SyncWorker
import kotlinx.coroutines.flow.FlowCollector

/** Accepts the terms of service of [version] for this user on [transport]'s server and emits the server's answer. */
fun TextTypeFlowBlock(transport: SyncWorker, version: Int): suspend FlowCollector<Any?>.() -> Unit = {
    emit(transport.network.apiService.acceptTos(version))
}
