/*
 * Converts NetworkChatRequestInput to and from an encoded form with one element, user_input, at
 * index 0. The descriptor fixes that position. Both deserialize and serialize refer to the element
 * by the number 0, so the descriptor and both methods must change together.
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

internal object NetworkChatRequestInputSerializer : f0<NetworkChatRequestInput> {

    override val descriptor: g = h1("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkChatRequest.NetworkChatRequestInput", this, 1).apply {
        k("user_input", false)
    }

    override fun childSerializers(): Array<b<*>> {
        return arrayOf(
            t1.a,
        )
    }

    override fun deserialize(decoder: c): NetworkChatRequestInput {
        val objDescriptor = descriptor
        val composite = decoder.a(objDescriptor)
        composite.m()
        var decodingLoop = true
        var seenItems = 0
        var userInput: String? = null
        // Each pass handles one element index. The loop ends when the index is -1. Index 0 fills
        // userInput, and a repeated 0 keeps the last value read. Any other index throws an
        // exception built from that index.
        while (decodingLoop) {
            val elementIndex = composite.e(objDescriptor)
            when (elementIndex) {
                -1 -> decodingLoop = false
                0 -> {
                    userInput = composite.r(objDescriptor, 0)
                    seenItems = seenItems or 1
                }

                else -> throw o(elementIndex)
            }
        }
        composite.b(objDescriptor)
        // If user_input never appears, userInput stays null and fails here.
        return NetworkChatRequestInput(userInput!!)
    }

    /**
     * Writes the single element at index 0, the user_input position in the descriptor. The
     * property is named input while its key is user_input.
     */
    override fun serialize(encoder: d, value: NetworkChatRequestInput) {
        val typed = value

        val objDescriptor = descriptor
        val compositeOutput = encoder.a(objDescriptor)
        compositeOutput.g(0, typed.input, objDescriptor)
        compositeOutput.b(objDescriptor)
    }

    override fun typeParametersSerializers(): Array<b<*>> {
        return n0.e_2
    }

}
