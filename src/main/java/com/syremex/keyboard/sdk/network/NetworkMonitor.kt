package com.syremex.keyboard.sdk.network

import android.content.BroadcastReceiver
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Whether the device is online, for the system voice input, which needs the network. The
 * receiver is registered on the service for connectivity broadcasts.
 */
class NetworkMonitor(val service: Context) {
    var receiver: BroadcastReceiver? = null
    var pendingCheck: Job? = null
    var connected: Boolean = isConnected()
        private set

    /** Reads the connection state again, off the main thread. */
    fun startCheck(): Job = CoroutineScope(Dispatchers.IO).launch { connected = isConnected() }

    fun isConnected(): Boolean {
        val manager = service.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
