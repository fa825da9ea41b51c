package com.syremex.keyboard.sdk.valratra

import com.syremex.keyboard.sdk.di.Logger2
import com.syremex.keyboard.sdk.eq.h

@h
data class ShareApp(
    val default: String,
    val inApp: String,
    val message: String,
    val title: String,
) {
    /**
     * Decoding constructor. seen must have all four low bits set (15), so seen 7 means title was
     * missing.
     */
    constructor(
        seen: Int,
        default: String?,
        inApp: String?,
        message: String?,
        title: String?,
    ) : this(
        default.also {
            // All four elements must have been decoded
            if (15 != (seen and 0xf)) {
                Logger2.throwMissingFieldException(seen, 15, ShareAppSerializer.descriptor)
            }
        }!!,
        inApp!!,
        message!!,
        title!!,
    )

    companion object {}
}
