/*
 * Serializer for NetworkRefreshTokenRequest, whose only element is refresh_token at index 0.
 * deserialize opens the structure, reads indices until -1 and keeps the string at index 0. It
 * throws on any other index, then closes the structure before building the request. serialize
 * writes the token at index 0 between opening and closing. The descriptor, childSerializers and
 * both methods must agree on that single index.
 */
package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.b
import com.syremex.keyboard.sdk.eq.o
import com.syremex.keyboard.sdk.proto.n0
import com.syremex.keyboard.sdk.gq.g
import com.syremex.keyboard.sdk.encoding2.c
import com.syremex.keyboard.sdk.encoding2.d
import com.syremex.keyboard.sdk.iq.f0
import com.syremex.keyboard.sdk.iq.h1
import com.syremex.keyboard.sdk.iq.t1

object NetworkRefreshTokenRequestSerializer : f0<NetworkRefreshTokenRequest> {

    override val descriptor: g = run {
        val generatedDescriptor = h1(
            "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkRefreshTokenRequest",
            this,
            1
        )
        generatedDescriptor.k("refresh_token", false)
        generatedDescriptor
    }

    override fun typeParametersSerializers(): Array<b<*>> {
        return n0.e_2
    }

    /**
     * A single entry, at the same position as the one element registered in the descriptor.
     */
    override fun childSerializers(): Array<b<*>> {
        return arrayOf(t1.a)
    }

    override fun deserialize(decoder: c): NetworkRefreshTokenRequest {
        val desc = descriptor
        val beginStructure = decoder.a(desc)
        beginStructure.m()
        var reading = true
        var refreshToken: String? = null
        var seen: Int = 0
        while (reading) {
            val decodeElementIndex = beginStructure.e(desc)
            if (decodeElementIndex == -1) {
                reading = false
            } else if (decodeElementIndex == 0) {
                refreshToken = beginStructure.r(desc, 0)
                seen = seen or 1
            } else {
                // With only one element, any index but 0 is unexpected and ends decoding with an
                // exception.
                throw o(decodeElementIndex)
            }
        }
        // Closing happens before the result is built, so the structure is already closed when a
        // missing token is detected.
        beginStructure.b(desc)
        // seen is 1 only if refresh_token was read. refreshToken is required, so if never read it
        // fails here.
        return NetworkRefreshTokenRequest(refreshToken!!)
    }

    override fun serialize(encoder: d, value: NetworkRefreshTokenRequest) {
        val desc = descriptor
        val beginStructure = encoder.a(desc)
        beginStructure.g(0, value.refreshToken, desc)
        beginStructure.b(desc)
    }
}
