package com.syremex.keyboard.sdk.sync

import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json

/** The config and terms calls' repository: the server, the user's stored data and the JSON codec. */
class SyncWorker(
    val dispatcher: CoroutineDispatcher,
    val network: NetworkClient,
    val userDataRepository: SocketPacketParser,
    val json: Json,
)
