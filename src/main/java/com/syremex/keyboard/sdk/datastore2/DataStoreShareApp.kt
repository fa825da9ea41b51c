package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.eq.h

@h
data class DataStoreShareApp(
    val defaultValue: String,
    val inApp: String,
    val message: String,
    val title: String
) {

    // Used by the deserializer; fails unless every required field was decoded.
    constructor(seen: Int, defaultValue: String?, inApp: String?, message: String?, title: String?) : this(
        run {
            // The check runs inside the first argument so it comes before delegation. For example,
            // a missing Title gives seen 7, and 7 and 0xf is 7, not 15.
            if (15 != (seen and 0xf)) {
                com.syremex.keyboard.sdk.di.n0.v0(seen, 15, DataStoreShareAppSerializer.descriptor)
            }
            defaultValue!!
        },
        inApp!!,
        message!!,
        title!!
    )

    /**
     * The first field is labelled default, its serial key, rather than defaultValue.
     */
    override fun toString(): String =
        "DataStoreShareApp(default=" + defaultValue + ", inApp=" + inApp + ", message=" + message + ", title=" + title + ")"

    companion object
}
