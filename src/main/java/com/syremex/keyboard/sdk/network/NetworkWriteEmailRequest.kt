package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.h

/**
 * All five fields are non-null strings with no defaults, so each must be supplied.
 */
@h
internal data class NetworkWriteEmailRequest(
    val input: String,
    val textType: String,
    val writingTone: String,
    val textLength: String,
    val outputLanguage: String
)
