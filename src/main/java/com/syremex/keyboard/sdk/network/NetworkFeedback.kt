package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.di.n0
import com.syremex.keyboard.sdk.eq.h

@h
internal data class NetworkFeedback(
    val message: String,
    val messageId: String,
) {
    // Used by the serializer: [seen] holds one bit per decoded property and all of them must be set.
    constructor(seen: Int, message: String?, messageId: String?) : this(
        run {
            // Mask 3 means both message and messageId were seen; seen 1 or 2 fails the check.
            if (3 != (seen and 3)) {
                n0.v0(seen, 3, NetworkFeedbackSerializer.descriptor)
            }
            message!!
        },
        messageId!!,
    )

    internal companion object
}
