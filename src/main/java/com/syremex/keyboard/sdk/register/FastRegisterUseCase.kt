package com.syremex.keyboard.sdk.register

import com.cyvazo.android.core.api.Smartlook
import com.syremex.keyboard.sdk.assistant2.AttestationUploadJob
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.setup.SessionHolder
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import com.syremex.keyboard.sdk.valratra.FastRegisterResponse
import im.crisp.client.Crisp
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Registers this device as a visitor: the client key is the device's hash and the server's time,
 * encrypted with the app's public key (AttestationUploadJob). The session must come from the
 * five-argument SessionHolder constructor.
 */
class FastRegisterUseCase(val sessionHolder: SessionHolder) {

    fun execute(serverTime: Long): Flow<FastRegisterResponse> =
        flow { AttestationUploadJob(sessionHolder, serverTime).upload(this) }
            .flowOn(sessionHolder.primary as CoroutineDispatcher)

    /**
     * Registers, stores the user's hash id and tokens, and names the user to the session-recording
     * and support SDKs (RevenueCat gets it when LoadUseCase configures it).
     */
    suspend fun fastRegisterVisitor(): FastRegisterResponse {
        val serverTime = (sessionHolder.secondary as NetworkClient).apiService.startUp().serverTime
        val response = execute(serverTime).first()
        val preferences = (sessionHolder.registry as SocketPacketParser).holder as AnyWritePreferences
        preferences.saveUserSettings(response)
        Smartlook.instance.user.identifier = response.hashId
        Crisp.setSessionString("UserHashId", response.hashId)
        return response
    }
}
