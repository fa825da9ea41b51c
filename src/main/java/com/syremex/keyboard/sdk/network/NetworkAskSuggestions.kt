package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

/**
 * text must be present when decoding.
 */
@Serializable
data class NetworkAskSuggestions(val text: String)
