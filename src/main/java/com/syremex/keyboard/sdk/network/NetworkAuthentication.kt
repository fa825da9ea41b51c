package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.h

/**
 * Represents a model for handling authentication details.
 */
@h
internal data class NetworkAuthentication(
    val otpEnabled: Boolean?,
) {
    /**
     * Used by the serializer; [bitMask0] has a bit set for each element that was read.
     */
    constructor(bitMask0: Int, otpEnabled: Boolean?) : this(otpEnabled) {
        // Bit 0 marks otpEnabled as read; with mask 0, 0 and 1 is 0, not 1, so v0 is called.
        if (1 != (bitMask0 and 1)) {
            com.syremex.keyboard.sdk.di.n0.v0(bitMask0, 1, NetworkAuthenticationSerializer.descriptor)
        }
    }

    companion object {
        fun serializer(): com.syremex.keyboard.sdk.eq.b<NetworkAuthentication> = NetworkAuthenticationSerializer
    }
}
