/*
 * Holds two optional update flags under the capitalized keys ForcedUpdateRequired and
 * SoftUpdateAvailable; either may be null.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkUpdates(
    @SerialName("ForcedUpdateRequired") val forcedUpdateRequired: Boolean?,
    @SerialName("SoftUpdateAvailable") val softUpdateAvailable: Boolean?,
) {

    internal companion object
}
