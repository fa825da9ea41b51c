package com.syremex.keyboard.sdk.valratra

import com.syremex.keyboard.sdk.di.n0
import kotlinx.serialization.Serializable

@Serializable
data class Authentication(
    val otpEnabled: Boolean?
) {

    /** Used by the serializer; [seen0] has one bit per decoded field, the field is required. */
    constructor(seen0: Int, otpEnabled: Boolean?) : this(otpEnabled) {
        // Bit 1 is set whenever "otpEnabled" was read, even if its value was null.
        if (1 != (seen0 and 1)) {
            n0.v0(seen0, 1, AuthenticationSerializer.descriptor)
        }
    }

    companion object
}
