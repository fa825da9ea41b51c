package com.syremex.keyboard.sdk.push

import com.syremex.keyboard.sdk.store.RemoteStore
import kotlinx.coroutines.flow.Flow

/** The push token use case of the launcher and the push service. */
class PushMessageHandler(val remoteStore: RemoteStore) {
    fun uploadToken(token: String): Flow<Any> = remoteStore.updateToken(token)
}
