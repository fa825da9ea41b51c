package com.syremex.keyboard.sdk.oj

import com.syremex.keyboard.sdk.playlists.NetworkClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import okhttp3.Call

/**
 * The remote AI repository's transport: the IO dispatcher, the network client and the JSON codec
 * a stream source uses, and the call in flight, kept so that it can be stopped.
 */
class MessagingTransport(
    val ioDispatcher: CoroutineDispatcher,
    val networkClient: NetworkClient,
    val json: Json,
) {
    /** The call in flight, set by a stream source before it executes. */
    @Volatile
    var call: Call? = null

    val dispatcher: CoroutineDispatcher get() = ioDispatcher
    val contextHolder: CoroutineDispatcher get() = ioDispatcher
    val network: NetworkClient get() = networkClient
    val api: NetworkClient get() = networkClient

    /** Stops the call in flight (the stop button). */
    fun cancel() {
        call?.cancel()
    }

    /** Closes the finished stream's call ("end" event) and forgets it. */
    fun disconnect() {
        call?.cancel()
        call = null
    }

    /** Drops any call in flight before the screen moves on. */
    fun reset() {
        disconnect()
    }
}
