/*
 * Holds one string, serialized under the name client_secret_key, not secretToken.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkFastRegisterRequest(@SerialName("client_secret_key") val secretToken: String)
