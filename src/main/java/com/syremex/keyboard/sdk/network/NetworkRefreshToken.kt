package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.di.n0
import com.syremex.keyboard.sdk.eq.h

@h
data class NetworkRefreshToken( // 3
    val refreshToken: String,//0
    val accessToken: String,//1
    val expireTime: Long//2
) {

    // Used by the serializer; rejects input that lacks any of the fields.
    constructor(
        seen: Int,
        refreshToken: String?,
        accessToken: String?,
        expireTime: Long
    ) : this(
        run {
            // expireTime is a non-null Long with no null check, so the mask test (7 = bits 1, 2,
            // 4) is the only thing that catches a missing expiry.
            if (7 != (seen and 7)) {
                n0.v0(seen, 7, NetworkRefreshTokenSerializer.descriptor)
            }
            refreshToken!!
        },
        accessToken!!,
        expireTime
    )
}
