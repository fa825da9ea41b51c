package co.quavinia.syremex.services.activations.models

import com.syremex.keyboard.sdk.ak.b
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

data class ActivationRequest(
    @b("rid") val rid: String,
    @b("key") val key: String,
    @b("cid") val cid: String,
    @b("aid") val aid: String,
    @b("v") val v: String,
    @b("s") val s: String = "",
) {
    /**
     * Fields are joined with no separator in this fixed order, and s is left out, so re-signing a
     * signed request gives the same signature.
     */
    private val payload
        get() = rid + key + cid + aid + v

    /**
     * Signs the current [ActivationRequest] instance using the provided [secret].
     *
     * @param secret The secret key used for generating the HMAC-SHA256 signature.
     * @return A new [ActivationRequest] instance with the calculated HMAC-SHA256 signature.
     *
     * This function takes the current [ActivationRequest] instance and calculates an HMAC-SHA256 signature
     * based on the [secret] key and the payload data (rid, key, cid, aid and v).
     *
     * The result is stored in the [s] property of the returned [ActivationRequest] copy.
     */
    fun sign(secret: String): ActivationRequest {
        val sha256Hmac = Mac.getInstance("HmacSHA256")
        // The secret's UTF-8 bytes are the HMAC key, so both sides must encode it identically.
        val secretKey = SecretKeySpec(secret.toByteArray(), "HmacSHA256")
        sha256Hmac.init(secretKey)

        val signatureBytes = sha256Hmac.doFinal(payload.toByteArray())
        // Lowercase hex, two characters per byte: the 32-byte HMAC-SHA256 becomes 64 characters.
        val signature = signatureBytes.joinToString("") { "%02x".format(it) }

        return copy(s = signature)
    }
}
