package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.h

/**
 * Both fields are non-null with no defaults, so both are required.
 */
@h
internal data class NetworkLoadUser(
    val hashedId:  String,
    val tosStatus: NetworkLoadTosStatus
)
