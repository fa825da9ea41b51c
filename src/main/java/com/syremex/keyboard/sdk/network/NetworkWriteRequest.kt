package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.h

/**
 * Only session may be null; input must always be given.
 */
@h
public data class NetworkWriteRequest(
    public val session: String?,
    public val input: String
)
