package co.tordara.android.feature.splash

import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import kotlinx.coroutines.flow.first

/** The user's hash id from fast registration; null while this device is not registered. */
suspend fun SocketPacketParser.getServerUserId(): String? = (loadUserHashId() as String?)?.ifEmpty { null }

/** Whether the tutorials ended once, by accepting or skipping the terms (AcceptTosUseCase). */
suspend fun SocketPacketParser.tutorialsDone(): Boolean =
    (holder as AnyWritePreferences).userPreferences.data.first().firstTimeLaunch
