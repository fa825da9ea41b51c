package com.syremex.keyboard.sdk.network

import kotlinx.serialization.Serializable

/**
 * Every field lacks a default, so decoding fails when any key is missing.
 */
@Serializable
internal data class NetworkShareApp (
    val default: String,
    val inApp: String,
    val message: String,
    val title: String
)
