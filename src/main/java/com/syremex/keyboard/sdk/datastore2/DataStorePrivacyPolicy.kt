package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.eq.h

@h
data class DataStorePrivacyPolicy(
    val inApp: String,
    val defaultValue: String
) {

    // Used by the deserializer; fails unless every required field was decoded.
    constructor(seen: Int, inApp: String?, defaultValue: String?) : this(
        run {
            // The check sits inside the argument so it runs before the primary constructor. For
            // example, reading only InApp gives seen 1, and 1 is not 3.
            if (3 != (seen and 3)) {
                com.syremex.keyboard.sdk.di.n0.v0(seen, 3, DataStorePrivacyPolicySerializer.descriptor)
            }
            inApp!!
        },
        defaultValue!!
    )

    /**
     * The label is default, the serial key, rather than the property name.
     */
    override fun toString(): String =
        "DataStorePrivacyPolicy(inApp=" + inApp + ", default=" + defaultValue + ")"

    companion object
}
