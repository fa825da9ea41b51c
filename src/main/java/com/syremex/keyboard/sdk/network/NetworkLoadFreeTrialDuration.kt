package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

/**
 * This class is bound to the hand-written serializer, so any change to its properties must be
 * mirrored there by hand.
 */
@Serializable(with = NetworkLoadFreeTrialDurationSerializer::class)
data class NetworkLoadFreeTrialDuration(
    val seconds: Int,
    val readable: String
)
