/*
 * Wraps a push-token update in a cold flow: PushTokenUpdater builds the work from the network
 * client, the user data and the token, and that work runs on the injected dispatcher.
 */
package com.syremex.keyboard.sdk.store

import com.syremex.keyboard.sdk.assistant2.PushTokenUpdater
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The push token's server side: sends a new token for the registered user. */
class RemoteStore(
    val dispatcher: CoroutineDispatcher,
    val network: NetworkClient,
    val userDataRepository: SocketPacketParser,
) {
    /**
     * Nothing is sent until the flow is collected, and each collection runs the block again;
     * flowOn moves only the upstream work onto dispatcher, so the collector keeps its own context.
     */
    fun updateToken(token: String): Flow<Any> = flow(PushTokenUpdater(network, userDataRepository, token)).flowOn(dispatcher)
}
