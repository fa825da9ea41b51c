/*
 * Converts NetworkImproveCategories to and from an encoded form with two elements: name at index 0
 * and type at index 1. The descriptor fixes these positions, and deserialize and serialize both
 * refer to the elements by number. Reordering the k calls therefore needs the same change in the
 * when branches and in the write calls.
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

internal object NetworkImproveCategoriesSerializer : f0<NetworkImproveCategories> {

    override val descriptor: g = h1("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkImproveCategories", this, 2).apply {
        k("name", false)
        k("type", false)
    }

    override fun childSerializers(): Array<b<*>> {
        return arrayOf(
            t1.a,
            t1.a,
        )
    }

    override fun deserialize(decoder: c): NetworkImproveCategories {
        val objDescriptor = descriptor
        val composite = decoder.a(objDescriptor)
        composite.m()
        var decodingLoop = true
        var seenItems = 0
        var name: String? = null
        var type: String? = null
        // Elements can come in any order because each index fills its own local. A repeated index
        // overwrites the earlier value. -1 ends the loop, and any index other than 0 or 1 throws.
        while (decodingLoop) {
            val elementIndex = composite.e(objDescriptor)
            when (elementIndex) {
                -1 -> decodingLoop = false
                0 -> {
                    name = composite.r(objDescriptor, 0)
                    seenItems = seenItems or 1
                }

                1 -> {
                    type = composite.r(objDescriptor, 1)
                    seenItems = seenItems or 2
                }

                else -> throw o(elementIndex)
            }
        }
        composite.b(objDescriptor)
        // A missing element leaves its value null, so construction fails.
        return NetworkImproveCategories(name!!, type!!)
    }

    override fun serialize(encoder: d, value: NetworkImproveCategories) {
        val typed = value

        val objDescriptor = descriptor
        val compositeOutput = encoder.a(objDescriptor)
        // Writes name before type, following the index order the descriptor sets.
        compositeOutput.g(0, typed.name, objDescriptor)
        compositeOutput.g(1, typed.type, objDescriptor)
        compositeOutput.b(objDescriptor)
    }

    override fun typeParametersSerializers(): Array<b<*>> {
        return n0.e_2
    }
}
