package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.h

/**
 * Only type is required; value and meta are both nullable.
 */
@h
internal data class NetworkImprove(
    val value: String?,
    val type: String,
    val meta: NetworkImproveMeta?,
)
