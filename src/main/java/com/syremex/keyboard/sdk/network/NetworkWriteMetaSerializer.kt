/*
 * Converts NetworkWriteMeta to and from an encoded form with three elements: session_id at index
 * 0, message_id at index 1 and rtl at index 2. In deserialize, a missing session_id fails, while a
 * missing message_id or rtl keeps its starting value of null or false. In serialize, message_id is
 * the only element that can be left out. The index in each branch and write call must match the
 * descriptor order.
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

internal object NetworkWriteMetaSerializer: f0<NetworkWriteMeta> {

    override val descriptor: g = h1("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkWriteMeta", this, 3).apply {
        k("session_id", false)
        k("message_id", true)
        k("rtl", false)
    }

    /**
     * Entries follow descriptor order. Only the middle one is wrapped in fq.a.b, and message_id is
     * also the one element whose value can stay null after decoding.
     */
    override fun childSerializers(): Array<b<*>> {
        return arrayOf(
            t1.a,
            com.syremex.keyboard.sdk.fq.a.b(t1.a),
            com.syremex.keyboard.sdk.iq.g.a,
        )
    }

    override fun typeParametersSerializers(): Array<b<*>> {
        return n0.e_2
    }

    override fun deserialize(decoder: c): NetworkWriteMeta {
        val objDescriptor = descriptor
        val composite = decoder.a(objDescriptor)
        composite.m()
        var decodingLoop = true
        var seenItems = 0
        var id: String? = null
        var messageId: String? = null
        // rtl starts at false. If the rtl element never arrives, the result carries false instead
        // of failing the way a missing id does.
        var rtl = false
        while (decodingLoop) {
            val elementIndex = composite.e(objDescriptor)
            when (elementIndex) {
                -1 -> decodingLoop = false
                0 -> {
                    id = composite.r(objDescriptor, 0)
                    seenItems = seenItems or 1
                }

                1 -> {
                    messageId = composite.x(objDescriptor, 1, t1.a, messageId) as String?
                    seenItems = seenItems or 2
                }

                2 -> {
                    rtl = composite.E(objDescriptor, 2)
                    seenItems = seenItems or 4
                }

                else -> throw o(elementIndex)
            }
        }
        composite.b(objDescriptor)
        // An absent id stays null and fails here; an absent messageId stays null, its default.
        return NetworkWriteMeta(id!!, messageId, rtl)
    }

    override fun serialize(encoder: d, value: NetworkWriteMeta) {
        val typed = value

        val objDescriptor = descriptor
        val compositeOutput = encoder.a(objDescriptor)
        // Writes go in index order 0, 1, 2. When message_id is skipped, the other two keep their
        // indexes and order.
        compositeOutput.g(0, typed.id, objDescriptor)
        // The optional message id is written only when present or when defaults are encoded
        if (compositeOutput.e(objDescriptor) || typed.messageId != null) {
            compositeOutput.z(objDescriptor, 1, t1.a, typed.messageId)
        }
        // rtl is written on every call, even when it is false.
        compositeOutput.v(objDescriptor, 2, typed.rtl)
        compositeOutput.b(objDescriptor)
    }
}
