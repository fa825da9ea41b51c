package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.h

/**
 * A SealedStatus variant whose session, unlike the write request, is non-null.
 */
@h
public data class NetworkChatRequestSession(
    val session: String
) : SealedStatus()
