/*
 * Compares a new push token with the one stored in user preferences. When a non-empty access token
 * shows a signed-in user, it saves the new token and calls refreshSession. One marker object is
 * emitted after the attempt on every branch, unless a call throws first.
 */
package com.syremex.keyboard.sdk.assistant2

import android.util.Log
import com.syremex.keyboard.sdk.api.ApiService
import com.syremex.keyboard.sdk.repository.UserDataRepository
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class PushTokenUpdater(
    private val network: NetworkClient,
    private val authStore: UserDataRepository,
    private val newToken: String
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        val holder = (authStore as SocketPacketParser).holder as AnyWritePreferences

        // first() reads only the current stored value instead of following later changes.
        val token: String? = holder.userPreferences.data.map { it.fcmToken }.first()

        Log.d("PushNotificationService", "updateToken")

        val accessToken = holder.fetchRemoteConfigJson().accessToken

        if (accessToken.isNotEmpty()) {
            // A null, empty or different stored token triggers the save and refresh; a stored
            // token equal to newToken skips both calls.
            if (token.isNullOrEmpty() || token != newToken) {
                holder.saveTextPreference(newToken)
                network.apiService.refreshSession()
            }
        }

        // Signals that the update attempt has finished
        collector.emit(Any())
    }
}
