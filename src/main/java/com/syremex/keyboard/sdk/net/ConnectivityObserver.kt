/*
 * Reports whether an internet-capable network is available, as a cold Flow of Booleans. Each
 * collection registers its own NetworkCallback and first emits the state of the active network. It
 * then emits again whenever a matching network appears or disappears, and unregisters the callback
 * when the collector cancels. If the ConnectivityManager service is null, nothing is registered
 * and the only value sent is false.
 */
package com.syremex.keyboard.sdk.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat as SystemServices
import com.syremex.keyboard.sdk.context.AppContextHolder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ConnectivityObserver(private val contextHolder: AppContextHolder) {

    fun observeConnectivity(): Flow<Boolean> = callbackFlow {
        val context = contextHolder.context
        val connectivityManager =
            SystemServices.getSystemService(context, ConnectivityManager::class.java)
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Tracks every network currently available so that losing one of several is not
            // reported as offline.
            private val networks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                networks.add(network)
                trySend(true)
            }

            override fun onLost(network: Network) {
                networks.remove(network)
                // With Wi-Fi and cellular both available, losing Wi-Fi leaves one entry and sends
                // true. Losing the last one sends false.
                trySend(networks.isNotEmpty())
            }
        }

        // Register network request with internet capability
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback
        )


        // Check current state and send initial value
        val isConnected = connectivityManager?.let { cm ->
            cm.activeNetwork?.let { network ->
                cm.getNetworkCapabilities(network)
            }
        }?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        // This is false when the manager, the active network or its capabilities is null. trySend
        // does not suspend, and its result is ignored.
        trySend(isConnected)

        // Keeps the flow open until the collector cancels, then unregisters so the system no
        // longer holds this callback.
        awaitClose {
            connectivityManager?.unregisterNetworkCallback(callback)
        }
    }
}
