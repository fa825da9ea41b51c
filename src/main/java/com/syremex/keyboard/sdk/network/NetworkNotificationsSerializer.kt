/*
 * Converts NetworkNotifications to and from an encoded form with a single element, FCMTopics,
 * which holds a nullable list of nullable strings. Both directions take the element's serializer
 * from NetworkNotifications.childSerializers[0], so that entry decides how the list is read and
 * written. The index 0 used in both methods must match the one k call in the descriptor.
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

internal object NetworkNotificationsSerializer: f0<NetworkNotifications> {

    override val descriptor: g = h1(
        "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkNotifications",
        this,
        1
    ).apply {
        k("FCMTopics", false)
    }

    override fun childSerializers(): Array<b<*>> {
        return arrayOf(
            com.syremex.keyboard.sdk.fq.a.b(NetworkNotifications.childSerializers[0])
        )
    }

    override fun deserialize(decoder: c): NetworkNotifications {
        val descriptor = descriptor
        val composite = decoder.a(descriptor)
        val serializers = NetworkNotifications.childSerializers
        composite.m()
        var seenItems = 0
        var fcmTopics: List<String?>? = null
        var decodingLoop = true
        while (decodingLoop) {
            val elementIndex = composite.e(descriptor)
            when (elementIndex) {
                -1 -> decodingLoop = false
                // The value read so far is passed into the call. The result is cast to
                // List<String?>? without a check.
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    fcmTopics = composite.x(descriptor, 0, serializers[0], fcmTopics) as List<String?>?
                    seenItems = seenItems or 1
                }

                else -> throw o(elementIndex)
            }
        }
        composite.b(descriptor)
        // Nothing checks for this element. If FCMTopics never appears, fcmTopics stays null and
        // the object is built with a null list.
        return NetworkNotifications(fcmTopics)
    }

    override fun serialize(encoder: d, value: NetworkNotifications) {
        val parcelable = value

        val descriptor = descriptor
        val compositeOutput = encoder.a(descriptor)
        // The list goes to the write call every time, with no test for null or for defaults first.
        compositeOutput.z(descriptor, 0, NetworkNotifications.childSerializers[0], parcelable.fcmTopics)
        compositeOutput.b(descriptor)
    }

    override fun typeParametersSerializers(): Array<b<*>> {
        return n0.e_2
    }
}
