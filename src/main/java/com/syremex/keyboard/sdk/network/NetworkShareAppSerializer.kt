/*
 * Converts NetworkShareApp to and from an encoded form with four string elements: Default, InApp,
 * Message and Title, at indexes 0 to 3. The descriptor, childSerializers, the when branches in
 * deserialize and the write calls in serialize all list these in the same order. Adding or moving
 * an element means changing all four places together, or values land in the wrong properties.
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

internal object NetworkShareAppSerializer : f0<NetworkShareApp> {

    /**
     * Keys differ from property names: Default holds default and InApp holds inApp. The count
     * 4 must match the four k calls.
     */
    override val descriptor: g = h1("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkShareApp", this, 4).apply {
        k("Default", false)
        k("InApp", false)
        k("Message", false)
        k("Title", false)
    }

    /**
     * The array holds four entries, one per element, in descriptor order.
     */
    override fun childSerializers(): Array<b<*>> {
        return arrayOf(
            t1.a,
            t1.a,
            t1.a,
            t1.a,
        )
    }

    override fun deserialize(decoder: c): NetworkShareApp {
        val descriptor = descriptor
        val composite = decoder.a(descriptor)
        composite.m()
        var seenItems = 0
        var defaultUrl: String? = null
        var inAppUrl: String? = null
        var message: String? = null
        var title: String? = null
        var decodingLoop = true
        while (decodingLoop) {
            // Each branch fills one local by index, so all four locals get set whatever order the
            // indexes arrive in. A repeated index keeps the last value read. Any index outside 0
            // to 3, other than -1, throws.
            val elementIndex = composite.e(descriptor)
            when (elementIndex) {
                -1 -> decodingLoop = false
                0 -> {
                    defaultUrl = composite.r(descriptor, 0)
                    seenItems = seenItems or 1
                }

                1 -> {
                    inAppUrl = composite.r(descriptor, 1)
                    seenItems = seenItems or 2
                }

                2 -> {
                    message = composite.r(descriptor, 2)
                    seenItems = seenItems or 4
                }

                3 -> {
                    title = composite.r(descriptor, 3)
                    seenItems = seenItems or 8
                }

                else -> throw o(elementIndex)
            }
        }
        composite.b(descriptor)
        // Every element is required, so one never read stays null and fails here.
        return NetworkShareApp(defaultUrl!!, inAppUrl!!, message!!, title!!)
    }

    /**
     * Writes indexes 0 to 3 in descriptor order, each on every call. There is no presence check
     * like the one NetworkWriteMetaSerializer applies to its message id.
     */
    override fun serialize(encoder: d, value: NetworkShareApp) {
        val parcelable = value

        val delegatedDescriptor = descriptor
        val compositeOutput = encoder.a(delegatedDescriptor)
        compositeOutput.g(0, parcelable.default, delegatedDescriptor)
        compositeOutput.g(1, parcelable.inApp, delegatedDescriptor)
        compositeOutput.g(2, parcelable.message, delegatedDescriptor)
        compositeOutput.g(3, parcelable.title, delegatedDescriptor)
        compositeOutput.b(delegatedDescriptor)
    }

    override fun typeParametersSerializers(): Array<b<*>> {
        return n0.e_2
    }
}
