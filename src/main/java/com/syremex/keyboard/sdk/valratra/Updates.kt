/*
 * Serializable holder for two nullable update flags, forced and soft.
 */
package com.syremex.keyboard.sdk.valratra

import kotlinx.serialization.Serializable

@Serializable
data class Updates(
    val forcedUpdateRequired: Boolean?,
    val softUpdateAvailable: Boolean?,
) {


    companion object
}
