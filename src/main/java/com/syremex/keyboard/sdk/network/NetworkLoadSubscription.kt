/*
 * Carries a subscription's state and free-trial details; with no @SerialName, each key is the
 * property name, such as expiresAt.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkLoadSubscription(
    val isActive: Boolean,
    val entitlementId: String,
    val expiresAt: String,
    val hasStartedFreeTrial: Boolean,
    val canStartNewFreeTrial: Boolean,
    val freeTrialDuration: NetworkLoadFreeTrialDuration,
) {

    internal companion object
}
