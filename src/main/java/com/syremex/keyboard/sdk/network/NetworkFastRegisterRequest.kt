package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

/**
 * secretToken is a required string with no default, so decoding fails without it.
 */
@Serializable
data class NetworkFastRegisterRequest(val secretToken: String)
