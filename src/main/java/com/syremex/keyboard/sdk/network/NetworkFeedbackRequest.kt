package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.h

/**
 * Represents a model for handling feedback request details.
 */
@h
internal data class NetworkFeedbackRequest(
    val messageId: String,
    val rating: String,
) {
    /**
     * Used by the serializer; [bitMask0] has a bit set for each element that was read.
     */
    constructor(bitMask0: Int, messageId: String, rating: String) : this(messageId, rating) {
        // Mask 3 needs both messageId (bit 0) and rating (bit 1); a mask of 2, missing messageId,
        // leads to the v0 call.
        if (3 != (bitMask0 and 3)) {
            com.syremex.keyboard.sdk.di.n0.v0(bitMask0, 3, NetworkFeedbackRequestSerializer.descriptor)
        }
    }

    companion object {
        fun serializer(): com.syremex.keyboard.sdk.eq.b<NetworkFeedbackRequest> = NetworkFeedbackRequestSerializer
    }
}
