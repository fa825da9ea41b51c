package com.syremex.keyboard.sdk.flows

import com.syremex.keyboard.sdk.config.ConfigUseCase
import com.syremex.keyboard.sdk.sync.SyncWorker
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import kotlinx.coroutines.flow.FlowCollector

/** The config handshake on [repository]: the app's config is fetched and stored, then emitted. */
fun HandshakeFlow(repository: SyncWorker): suspend FlowCollector<ConfigResponse>.() -> Unit = {
    emit(ConfigUseCase(repository).set())
}
