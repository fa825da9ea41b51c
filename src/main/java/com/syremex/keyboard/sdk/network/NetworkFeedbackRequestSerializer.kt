/*
 * Converts NetworkFeedbackRequest to and from a structure with two string keys, message_id and
 * rating. deserialize collects both by element index, in whatever order they arrive, and then
 * builds the request. serialize writes them at indices 0 and 1, in that order.
 */
package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.b
import com.syremex.keyboard.sdk.eq.o
import com.syremex.keyboard.sdk.proto.n0
import com.syremex.keyboard.sdk.encoding2.c
import com.syremex.keyboard.sdk.encoding2.d
import com.syremex.keyboard.sdk.iq.f0
import com.syremex.keyboard.sdk.iq.h1
import com.syremex.keyboard.sdk.iq.t1

internal object NetworkFeedbackRequestSerializer : f0<NetworkFeedbackRequest> {

    override val descriptor: com.syremex.keyboard.sdk.gq.g =
        h1("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkFeedbackRequest", this, 2).apply {
            k("message_id", false)
            k("rating", false)
        }

    /**
     * One entry per key, in the same order as the descriptor keys and the indices used below.
     */
    override fun childSerializers(): Array<b> = arrayOf(
        t1.a,
        t1.a
    )

    override fun deserialize(decoder: c): NetworkFeedbackRequest {
        val dec = decoder.a(descriptor)

        var flag = true
        // Bit 1 marks message_id and bit 2 marks rating, so a payload with both gives 3.
        var index = 0
        var messageId: String? = null
        var rating: String? = null

        dec.m();
        while (flag) {
            // -1 ends the loop, 0 and 1 fill their field, and any other index is thrown as
            // o(element). A repeated index reassigns its field, so the later value wins.
            when (val element = dec.e(descriptor)) {
                -1 -> flag = false
                0 -> {
                    messageId = dec.r(descriptor, 0)
                    index = index or 1
                }

                1 -> {
                    rating = dec.r(descriptor, 1)
                    index = index or 2
                }

                else -> throw o(element)
            }
        }
        dec.b(descriptor)

        // A missing message_id or rating is still null here, and the !! throws
        // NullPointerException, so both keys are required.
        return NetworkFeedbackRequest(
            messageId!!,
            rating!!
        )
    }

    override fun serialize(encoder: d, value: NetworkFeedbackRequest) {
        val value: NetworkFeedbackRequest = value as NetworkFeedbackRequest
        var struct = encoder.a(descriptor);
        struct.g(0, value.messageId, descriptor)
        struct.g(1, value.rating, descriptor)
        struct.b(descriptor)
    }


    override fun typeParametersSerializers(): Array<b> {
        return n0.e_2
    }

}
