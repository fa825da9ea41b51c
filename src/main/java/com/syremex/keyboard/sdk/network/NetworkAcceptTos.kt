/*
 * Carries a single message string, encoded and decoded by kotlinx.serialization's generated
 * serializer.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAcceptTos(val message: String)
