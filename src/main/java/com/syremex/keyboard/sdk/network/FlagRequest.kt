package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.di.n0
import com.syremex.keyboard.sdk.eq.h

@h
data class FlagRequest(
    val sessionId: String,
    val reason: String = "default",
    val details: String = "default"
) {

    // Used by the serializer; rejects input that lacks any of the fields.
    constructor(
        seen: Int,
        sessionId: String?,
        reason: String?,
        details: String?
    ) : this(
        run {
            // The mask 7 covers bits 1, 2 and 4, one per field, so the "default" values never
            // apply to decoded input; all three fields must be present.
            if (7 != (seen and 7)) {
                n0.v0(seen, 7, FlagRequestSerializer.descriptor)
            }
            // Runs after the mask check, so a missing field reaches the call above before any null
            // check here.
            sessionId!!
        },
        reason!!,
        details!!
    )
}
