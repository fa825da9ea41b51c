package com.syremex.keyboard.sdk.register

import com.syremex.keyboard.sdk.assistant2.AttestationUploadJob
import com.syremex.keyboard.sdk.setup.SessionHolder
import com.syremex.keyboard.sdk.valratra.FastRegisterResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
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
}
