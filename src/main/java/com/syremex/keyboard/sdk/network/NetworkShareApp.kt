/*
 * Serializable set of four required strings mapped from the capitalised JSON keys Default, InApp,
 * Message and Title.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkShareApp (
    @SerialName("Default") val default: String,
    @SerialName("InApp") val inApp: String,
    @SerialName("Message") val message: String,
    @SerialName("Title") val title: String
)
