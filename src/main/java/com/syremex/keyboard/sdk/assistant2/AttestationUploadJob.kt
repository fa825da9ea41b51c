/*
 * Builds an encrypted device-integrity token, stores it, and registers the device with the
 * backend. The SessionHolder must come from its five-argument constructor: tertiary supplies the
 * DeviceConfig, fallback the Context for assets, registry the preference store and secondary the
 * NetworkClient. The manufacturer, version name and device id are hashed with SHA-256, the request
 * value is appended, and the result is RSA-encrypted with the bundled public key. The token is
 * saved before the fastRegister call, and the mapped response is emitted once to the collector.
 */
package com.syremex.keyboard.sdk.assistant2

import android.content.Context
import android.os.Build
import android.util.Base64
import com.syremex.keyboard.sdk.valratra.FastRegisterResponse
import com.syremex.keyboard.sdk.api.ApiService
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.network.NetworkFastRegisterRequest
import com.syremex.keyboard.sdk.repository.UserDataRepository
import com.syremex.keyboard.sdk.setup.SessionHolder
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import com.syderix.valratra.core.network.DeviceConfig
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlinx.coroutines.flow.FlowCollector

class AttestationUploadJob(
    private val session: SessionHolder,
    private val fastRegisterRequest: Long
) {
    suspend fun upload(collector: FlowCollector<FastRegisterResponse>) {

        // Each slot cast throws ClassCastException if the holder was built by a constructor that
        // put other types in these slots.
        val deviceConfig = session.tertiary as DeviceConfig
        val deviceId = deviceConfig.uuid
        val am = (session.fallback as Context).assets
        val versionName = deviceConfig.versionName

        // Create a SHA-256 hash of the device manufacturer, version name and device ID
        val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
        val hashInput: String =
            Build.MANUFACTURER + versionName + deviceId
        // Flag 0 is Base64.DEFAULT, which ends the output with a line break, so the trim on the
        // next statement is needed before appending the request value.
        val hash = Base64.encodeToString(
            digest.digest(
                hashInput.toByteArray()
            ),
            0
        )
        // For a request value of 42 the plaintext is the 44-character hash, a dash and "42".
        val message = hash.trim() + "-" + fastRegisterRequest

        // Read the public key from the assets folder
        var deviceIntegrity = ""
        // Any failure here, such as a missing asset, an unparsable key or a plaintext too long for
        // PKCS#1 padding, leaves the token empty, and the upload continues with it.
        try {
            am.open("public_key.der").use { stream ->
                val publicKeyBytes = stream.readBytes()
                val spec = X509EncodedKeySpec(publicKeyBytes)

                val factory: KeyFactory = KeyFactory.getInstance("RSA")
                val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    factory.generatePublic(spec)
                )

                // Encrypt the message using Public Key
                val encryptedMessageBytes = cipher.doFinal(message.toByteArray())
                // NO_WRAP keeps the ciphertext on one line for the request body.
                deviceIntegrity = Base64.encodeToString(
                    encryptedMessageBytes,
                    Base64.NO_WRAP
                )
                deviceIntegrity = deviceIntegrity.trim()
            }
        } catch (e: Exception) {
            deviceIntegrity = ""
        }

        // Store the device integrity token
        (session.registry as UserDataRepository).let {
            ((it as SocketPacketParser).holder as AnyWritePreferences).saveStringPreferenceValue(deviceIntegrity)
        }

        // Network or HTTP errors from fastRegister are not caught here, so they propagate to
        // whoever collects the flow and nothing is emitted.
        val result =
            ((session.secondary as NetworkClient).apiService as ApiService)
                .fastRegister(
                    NetworkFastRegisterRequest(deviceIntegrity)
                ).let {
                    FastRegisterResponse(
                        expireTime = it.expireTime,
                        hashId = it.hashId,
                        refreshToken = it.refreshToken,
                        accessToken = it.accessToken
                    )
                }

        collector.emit(result)
    }
}
