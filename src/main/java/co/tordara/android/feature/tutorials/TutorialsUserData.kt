package co.tordara.android.feature.tutorials

import com.syremex.keyboard.sdk.socket.SocketPacketParser

/** True while this device has no user on the server: the splash could not register it. */
suspend fun SocketPacketParser.isOffline(): Boolean = (loadUserHashId() as String?).isNullOrEmpty()
