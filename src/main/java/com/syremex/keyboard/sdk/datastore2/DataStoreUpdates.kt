/*
 * Serializable pair of update flags read from keys ForcedUpdateRequired and SoftUpdateAvailable;
 * each is nullable, giving three possible states.
 */
package com.syremex.keyboard.sdk.datastore2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syderix.valratra.core.datastore.DataStoreUpdates")
data class DataStoreUpdates(
    @SerialName("ForcedUpdateRequired") val forcedUpdateRequired: Boolean?,
    @SerialName("SoftUpdateAvailable") val softUpdateAvailable: Boolean?
)
