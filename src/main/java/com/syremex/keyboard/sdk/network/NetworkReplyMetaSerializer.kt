/*
 * Converts NetworkReplyMeta to and from a two-key structure: session_id at element index 0, stored
 * in the id property, and rtl at index 1. deserialize fills id and rtl by index, in whatever order
 * the keys come. serialize writes them back in index order.
 */
package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.b
import com.syremex.keyboard.sdk.eq.o
import com.syremex.keyboard.sdk.proto.n0
import com.syremex.keyboard.sdk.encoding2.c
import com.syremex.keyboard.sdk.encoding2.d
import com.syremex.keyboard.sdk.iq.f0
import com.syremex.keyboard.sdk.iq.g
import com.syremex.keyboard.sdk.iq.h1
import com.syremex.keyboard.sdk.iq.t1

internal object NetworkReplyMetaSerializer : f0 {

    override val descriptor: com.syremex.keyboard.sdk.gq.g =
        h1("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkReplyMeta", this, 2).apply {
            k("session_id", false)
            k("rtl", false)
        }

    /**
     * Listed in key order, one entry per index, so t1.a pairs with session_id and g.a pairs with
     * rtl.
     */
    override fun childSerializers(): Array<b> = arrayOf(
        t1.a,
        g.a
    )

    override fun deserialize(decoder: c): NetworkReplyMeta {
        val dec = decoder.a(descriptor)

        var flag = true
        // Bit 1 marks session_id and bit 2 marks rtl, so a payload with only session_id leaves 1.
        var index = 0
        var id: String? = null
        var rtl = false

        dec.m();
        while (flag) {
            // -1 ends the loop, and any index other than 0 or 1 is thrown as o(element). A
            // repeated key reassigns its field.
            when (val element = dec.e(descriptor)) {
                -1 -> flag = false
                0 -> {
                    id = dec.r(descriptor, 0)
                    index = index or 1
                }

                1 -> {
                    rtl = dec.E(descriptor, 1)
                    index = index or 2
                }

                else -> throw o(element)
            }
        }
        dec.b(descriptor)

        // An absent id stays null and fails here; an absent rtl keeps its false.
        return NetworkReplyMeta(
            id!!,
            rtl
        )
    }

    override fun serialize(encoder: d, value: Any) {
        val value: NetworkReplyMeta = value as NetworkReplyMeta
        var struct = encoder.a(descriptor);
        struct.g(0, value.id, descriptor)
        struct.v(descriptor, 1, value.rtl)
        struct.b(descriptor)
    }


    override fun typeParametersSerializers(): Array<b> {
        return n0.e_2
    }

}
