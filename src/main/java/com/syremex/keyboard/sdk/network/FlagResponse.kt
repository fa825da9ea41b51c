/*
 * Holds one required message string read from a serialized response.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

@Serializable
data class FlagResponse(val message: String)
