package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

/**
 * This class is bound to NetworkAskSuggestionsSerializer, and text must be present when decoding.
 */
@Serializable(with = NetworkAskSuggestionsSerializer::class)
data class NetworkAskSuggestions(val text: String)
