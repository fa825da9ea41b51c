package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.h

/**
 * Represents a model for handling write details.
 */
@h
internal data class NetworkWrite(
    val value: String?,
    val type: String,
    val meta: NetworkWriteMeta?
) {
    /**
     * Used by the serializer; [bitMask0] has a bit set for each element that was read.
     */
    constructor(bitMask0: Int, value: String?, type: String, meta: NetworkWriteMeta?) : this(value, type, meta) {
        // Mask 7 covers value, type and meta (bits 0, 1, 2); nullable value and meta must still be
        // present, so mask 5 leads to v0.
        if (7 != (bitMask0 and 7)) {
            com.syremex.keyboard.sdk.di.n0.v0(bitMask0, 7, NetworkWriteSerializer.descriptor)
        }
    }

    companion object {
        fun serializer(): com.syremex.keyboard.sdk.eq.b<NetworkWrite> = NetworkWriteSerializer
    }
}
