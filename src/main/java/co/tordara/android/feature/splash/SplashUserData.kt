package co.tordara.android.feature.splash

import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.socket.SocketPacketParser

/** The stored settings behind the splash's user-data repository (the preferences SocketPacketParser holds). */
val SplashViewModel.preferences: AnyWritePreferences
    get() = (valratraUserDataRepository as SocketPacketParser).holder as AnyWritePreferences
