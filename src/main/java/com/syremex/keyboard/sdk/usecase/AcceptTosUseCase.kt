package com.syremex.keyboard.sdk.usecase

import com.syremex.keyboard.sdk.sync.SyncWorker
import kotlinx.coroutines.withContext

/** The terms of service: accepted on the server, or skipped for now. */
class AcceptTosUseCase(val transport: SyncWorker) {

    suspend fun accept() = withContext(transport.dispatcher) {
        transport.network.apiService.acceptTos()
    }

    /** Skipping leaves the terms unaccepted on the server; home asks again. */
    suspend fun skip() = withContext(transport.dispatcher) {
        transport.network.apiService.load().user.tosStatus.hasAcceptedCurrentTos
    }
}
