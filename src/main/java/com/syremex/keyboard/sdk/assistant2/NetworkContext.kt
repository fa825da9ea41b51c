/*
 * Pairs a NetworkClient with a dispatcher for IO work, so collectors in this package receive both
 * as one value.
 */
package com.syremex.keyboard.sdk.assistant2

import com.syremex.keyboard.sdk.playlists.NetworkClient
import kotlinx.coroutines.CoroutineDispatcher

internal class NetworkContext(
    ioDispatcher: CoroutineDispatcher,
    val network: NetworkClient
) {
    val ioDispatcher: CoroutineDispatcher = ioDispatcher
}
