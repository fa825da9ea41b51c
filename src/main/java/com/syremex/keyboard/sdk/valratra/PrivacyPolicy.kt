package com.syremex.keyboard.sdk.valratra

import com.syremex.keyboard.sdk.di.n0
import kotlinx.serialization.Serializable

@Serializable
data class PrivacyPolicy(
    val inApp: String,
    val default: String
) {

    /**
     * Used by the serializer; [seen0] has one bit per decoded field, both are required.
     * The mask is checked before the fields are taken as non-null.
     */
    constructor(seen0: Int, inApp: String?, default: String?) : this(
        inApp.also {
            // Reading only "inApp" gives seen0 = 1, and 1 and 3 = 1, so n0.v0 runs. Any field
            // still null at !! throws NullPointerException.
            if (3 != (seen0 and 3)) {
                n0.v0(seen0, 3, PrivacyPolicySerializer.descriptor)
            }
        }!!,
        default!!,
    )

    companion object
}
