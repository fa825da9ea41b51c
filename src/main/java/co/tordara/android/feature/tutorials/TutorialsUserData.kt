package co.tordara.android.feature.tutorials

import com.syremex.keyboard.sdk.repository.UserDataRepository

/** True while this device has no user on the server: the splash could not register it. */
suspend fun UserDataRepository.isOffline(): Boolean = (loadUserHashId() as String?).isNullOrEmpty()
