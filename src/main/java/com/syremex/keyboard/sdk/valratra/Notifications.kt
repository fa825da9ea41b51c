package com.syremex.keyboard.sdk.valratra

import com.syremex.keyboard.sdk.di.n0
import com.syremex.keyboard.sdk.iq.d
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.StringSerializer

@Serializable
data class Notifications(
    val fcmTopics: List<String>?,
) {

    /** Used by the serializer; [seen0] has one bit per decoded field, the field is required. */
    constructor(seen0: Int, fcmTopics: List<String>?) : this(fcmTopics) {
        if (1 != (seen0 and 1)) {
            n0.v0(seen0, 1, NotificationsSerializer.descriptor)
        }
    }

    companion object {

        /**
         * Entry 0 serves fcmTopics. NotificationsSerializer indexes this array by element index,
         * so the order must match the elements.
         */
        @JvmField
        val typeSerializers: Array<KSerializer<*>> = arrayOf(d(StringSerializer, 0))
    }
}
