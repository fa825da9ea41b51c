package com.syremex.keyboard.sdk.domain

import com.syremex.keyboard.sdk.network.NetworkStartUp
import com.syremex.keyboard.sdk.playlists.NetworkClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** The server's start-up call: the device's hashed id and the server's clock. */
class StartupRepository(val dispatcher: CoroutineDispatcher, val network: NetworkClient) {
    suspend fun startUp(): NetworkStartUp = withContext(dispatcher) { network.apiService.startUp() }
}
