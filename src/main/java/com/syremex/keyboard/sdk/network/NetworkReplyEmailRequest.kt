package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.di.n0
import com.syremex.keyboard.sdk.eq.h

@h
internal data class NetworkReplyEmailRequest(
    val input: String,
    val userAction: String,
    val userContext: String,
    val textType: String,
    val writingTone: String,
    val textLength: String,
    val outputLanguage: String,
) {
    // Used by the serializer: [seen] holds one bit per decoded property and all of them must be set.
    constructor(
        seen: Int,
        input: String?,
        userAction: String?,
        userContext: String?,
        textType: String?,
        writingTone: String?,
        textLength: String?,
        outputLanguage: String?,
    ) : this(
        run {
            // 127 (0x7f) has one bit for each of the seven properties, so seen 63 (no
            // outputLanguage) fails. The check sits in the first argument, so it runs before the
            // !! on the rest.
            if (127 != (seen and 0x7f)) {
                n0.v0(seen, 127, NetworkReplyEmailRequestSerializer.descriptor)
            }
            input!!
        },
        userAction!!,
        userContext!!,
        textType!!,
        writingTone!!,
        textLength!!,
        outputLanguage!!,
    )

    internal companion object
}
