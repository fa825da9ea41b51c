package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

/**
 * The single required key "input" carries the text; it matches the property name.
 */
@Serializable
internal data class NetworkChatRequestInput (
    val input: String
): SealedStatus()
