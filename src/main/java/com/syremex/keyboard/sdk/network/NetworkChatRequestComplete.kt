package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.h

/**
 * Here session is non-null, unlike in NetworkReplyRequest, and the class is a SealedStatus
 * subtype.
 */
@h
internal data class NetworkChatRequestComplete(
    val session: String,
    val input: String
) : SealedStatus()
