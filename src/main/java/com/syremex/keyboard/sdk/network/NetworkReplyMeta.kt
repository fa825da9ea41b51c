package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.h

/**
 * Represents a model for handling reply meta details.
 */
@h
internal data class NetworkReplyMeta(
    val id: String,
    val rtl: Boolean,
) {
    /**
     * Used by the serializer; [bitMask0] has a bit set for each element that was read.
     */
    constructor(bitMask0: Int, id: String, rtl: Boolean) : this(id, rtl) {
        // id and rtl are bits 0 and 1, so both must be read: mask 1 gives 1 and 3 = 1, and v0 is
        // called.
        if (3 != (bitMask0 and 3)) {
            com.syremex.keyboard.sdk.di.n0.v0(bitMask0, 3, NetworkReplyMetaSerializer.descriptor)
        }
    }

    companion object {
        fun serializer(): com.syremex.keyboard.sdk.eq.b<NetworkReplyMeta> = NetworkReplyMetaSerializer
    }
}
