/*
 * Pairs a user and a subscription object, both required when decoding.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkLoad(val user: NetworkLoadUser, val subscription: NetworkLoadSubscription)
