package com.syremex.keyboard.sdk.repository

/**
 * The user's stored data: the reply layout, the server config and the user's hashed id (the
 * preferences-backed SocketPacketParser answers them).
 */
interface UserDataRepository {
    suspend fun loadLayout(): Any?

    suspend fun fetchData(): Any?

    suspend fun loadUserHashId(): Any?
}
