package co.tordara.android.feature.splash

import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.repository.UserDataRepository
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import kotlinx.coroutines.flow.first

/** The user's hash id from fast registration; null while this device is not registered. */
suspend fun UserDataRepository.getServerUserId(): String? = (loadUserHashId() as String?)?.ifEmpty { null }

/** Whether the tutorials ended once, by accepting or skipping the terms (AcceptTosUseCase). */
suspend fun UserDataRepository.tutorialsDone(): Boolean =
    ((this as SocketPacketParser).holder as AnyWritePreferences).userPreferences.data.first().firstTimeLaunch
