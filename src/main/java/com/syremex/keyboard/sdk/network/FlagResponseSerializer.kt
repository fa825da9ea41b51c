/*
 * Serializer for FlagResponse, whose only element is message at index 0. The descriptor is built
 * once, when the object is initialized, and names that single element. deserialize opens the
 * structure and reads element indices until -1, keeping the value at index 0. It then closes the
 * structure and builds the response. serialize writes message at index 0 between opening and
 * closing the structure.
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

object FlagResponseSerializer : f0<FlagResponse> {

    /**
     * The element count of 1 and the single name registered here set the indices that deserialize
     * and serialize rely on, so adding a field means changing all of them together.
     */
    override val descriptor: g = run {
        val generatedDescriptor = h1(
            "com.syderix.valratra.core.network.retrofit.model.valratra.FlagResponse",
            this,
            1
        )
        generatedDescriptor.k("message", false)
        generatedDescriptor
    }

    override fun typeParametersSerializers(): Array<b<*>> {
        return n0.e_2
    }

    override fun childSerializers(): Array<b<*>> {
        return arrayOf(t1.a)
    }

    override fun deserialize(decoder: c): FlagResponse {
        var reading = true
        val desc = descriptor
        val beginStructure = decoder.a(desc)
        beginStructure.m()
        var message: String? = null
        var seen = 0
        while (reading) {
            val decodeElementIndex = beginStructure.e(desc)
            // -1 is the only normal way out of the loop; the other way out is the throw below.
            if (decodeElementIndex == -1) {
                reading = false
            } else if (decodeElementIndex == 0) {
                message = beginStructure.r(desc, 0)
                seen = seen or 1
            } else {
                // Any index other than 0 does not fit this one-element descriptor, so decoding
                // stops with an exception.
                throw o(decodeElementIndex)
            }
        }
        // The structure is closed after every element is consumed and before the result is built.
        beginStructure.b(desc)
        // seen is 1 only if message was read. message is required, so if never read it fails here.
        return FlagResponse(message!!)
    }

    override fun serialize(encoder: d, value: FlagResponse) {
        val desc = descriptor
        val beginStructure = encoder.a(desc)
        beginStructure.g(0, value.message, desc)
        beginStructure.b(desc)
    }
}
