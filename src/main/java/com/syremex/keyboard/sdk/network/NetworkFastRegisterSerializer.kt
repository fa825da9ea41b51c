/*
 * Serializer for NetworkFastRegister that maps user_hashed_id, refresh_token, access_token and
 * access_token_expires_at_stamp to hashId, refreshToken, accessToken and expireTime. The
 * descriptor fixes these keys at indices 0 to 3. childSerializers, deserialize and serialize all
 * address fields by the same indices, so their order must stay aligned. deserialize reads indices
 * until -1 and records each one in a bit mask. It rejects the result unless all four were seen.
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
import com.syremex.keyboard.sdk.iq.s0
import com.syremex.keyboard.sdk.iq.t1

object NetworkFastRegisterSerializer : f0<NetworkFastRegister> {

    override val descriptor: g = run {
        val generatedDescriptor = h1(
            "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkFastRegister",
            this,
            4
        )
        generatedDescriptor.k("user_hashed_id", false)
        generatedDescriptor.k("refresh_token", false)
        generatedDescriptor.k("access_token", false)
        generatedDescriptor.k("access_token_expires_at_stamp", false)
        generatedDescriptor
    }

    override fun typeParametersSerializers(): Array<b<*>> {
        return n0.e_2
    }

    override fun childSerializers(): Array<b<*>> {
        val stringSerializer = t1.a
        // One entry per element index, in descriptor order: indices 0 to 2 share one entry, and
        // index 3, the Long expireTime, uses a different one.
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, s0.a)
    }

    override fun deserialize(decoder: c): NetworkFastRegister {
        var reading = true
        val desc = descriptor
        val beginStructure = decoder.a(desc)
        beginStructure.m()
        var hashId: String? = null
        var refreshToken: String? = null
        var accessToken: String? = null
        var seen = 0
        // expireTime is a primitive that starts at 0, so only the seen mask, not a null check,
        // shows whether it actually arrived.
        var expireTime: Long = 0
        while (reading) {
            val decodeElementIndex = beginStructure.e(desc)
            if (decodeElementIndex == -1) {
                reading = false
            } else if (decodeElementIndex == 0) {
                hashId = beginStructure.r(desc, 0)
                seen = seen or 1
            } else if (decodeElementIndex == 1) {
                refreshToken = beginStructure.r(desc, 1)
                seen = seen or 2
            } else if (decodeElementIndex == 2) {
                accessToken = beginStructure.r(desc, 2)
                seen = seen or 4
            } else if (decodeElementIndex == 3) {
                expireTime = beginStructure.y(desc, 3)
                seen = seen or 8
            } else {
                // An index outside 0 to 3 aborts decoding with an exception.
                throw o(decodeElementIndex)
            }
        }
        beginStructure.b(desc)
        // Each index sets one bit (1, 2, 4, 8), so 15 means all four arrived. For example, a
        // payload without the expiry stops at 1+2+4 = 7 and fails here with
        // IllegalArgumentException before any !! runs.
        require(seen == 15) { "NetworkFastRegister is missing required fields" }
        return NetworkFastRegister(
            hashId = hashId!!,
            refreshToken = refreshToken!!,
            accessToken = accessToken!!,
            expireTime = expireTime
        )
    }

    override fun serialize(encoder: d, value: NetworkFastRegister) {
        val desc = descriptor
        val beginStructure = encoder.a(desc)
        beginStructure.g(0, value.hashId, desc)
        beginStructure.g(1, value.refreshToken, desc)
        beginStructure.g(2, value.accessToken, desc)
        // The Long expiry at index 3 goes through a different call from the three strings, and
        // that call takes the descriptor first.
        beginStructure.q(desc, 3, value.expireTime)
        beginStructure.b(desc)
    }

}
