package com.syremex.keyboard.sdk.activation2

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import co.quavinia.syremex.services.activations.models.ActivationCredentials
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Where a licence answer is kept between runs: one AES-encrypted file per credentials in the
 * app's files, with the key in the app's preferences.
 */
class ActivationFileStorage(context: Context) {
    val directory: File = File(context.filesDir, "Activations").apply { mkdirs() }
    val sharedPref: SharedPreferences = context.getSharedPreferences("ActivationFileStorage", Context.MODE_PRIVATE)

    companion object {
        private const val SECRET_KEY_PREF = "ActivationFileStorage.SECRET_KEY_PREF"

        /** The file name for a pair of credentials: the MD5 of key and secret, in hex. */
        @JvmStatic
        fun fileName(credentials: ActivationCredentials): String =
            BigInteger(1, MessageDigest.getInstance("MD5").digest((credentials.key + credentials.secret).toByteArray(Charsets.UTF_8)))
                .toString(16).padStart(32, '0')

        /** The AES key, made and stored on first use. */
        @JvmStatic
        fun getSecretKey(preferences: SharedPreferences): SecretKey {
            val stored = preferences.getString(SECRET_KEY_PREF, null)
            return if (stored == null) {
                val generator = KeyGenerator.getInstance("AES")
                generator.init(128, SecureRandom())
                generator.generateKey().also {
                    preferences.edit().putString(SECRET_KEY_PREF, Base64.encodeToString(it.encoded, Base64.NO_WRAP)).apply()
                }
            } else {
                val decoded = Base64.decode(stored, Base64.NO_WRAP)
                SecretKeySpec(decoded, 0, decoded.size, "AES")
            }
        }

        @JvmStatic
        fun encrypt(key: SecretKey, bytes: ByteArray): ByteArray {
            val cipher = Cipher.getInstance("AES", "BC")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.encoded, "AES"), IvParameterSpec(ByteArray(cipher.blockSize)))
            return cipher.doFinal(bytes)
        }
    }
}
