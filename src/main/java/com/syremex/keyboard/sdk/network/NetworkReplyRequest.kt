package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.h

/**
 * input is required; session is nullable, so a reply can be requested without one.
 */
@h
internal data class NetworkReplyRequest(
    val input: String,
    val session: String?,
)
