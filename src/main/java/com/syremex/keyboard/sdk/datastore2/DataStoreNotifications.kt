package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.eq.h

@h
data class DataStoreNotifications(val fcmTopics: List<String>?) {

    // Used by the deserializer; fails unless every required field was decoded.
    constructor(seen: Int, fcmTopics: List<String>?) : this(fcmTopics) {
        // The check runs after delegating, which works here because the field is nullable. For
        // example, seen 0 fails and seen 1 passes.
        if (1 != (seen and 1)) {
            com.syremex.keyboard.sdk.di.n0.v0(seen, 1, DataStoreNotificationsSerializer.descriptor)
        }
    }

    companion object {
        @JvmField
        val typeSerializers: Array<com.syremex.keyboard.sdk.eq.b<*>> =
            arrayOf(com.syremex.keyboard.sdk.iq.d(com.syremex.keyboard.sdk.iq.t1.a, 0))
    }
}
