package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.h

/**
 * Both fields are non-null, so each is needed to build one.
 */
@h
public data class NetworkPrivacyPolicy(
    val inApp: String,
    val default: String
)
