/*
 * Serializable links block with capitalized wire keys; terms, privacy policy, update string and
 * share-app entries are required, and FAQ may be null.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkLinks( // 5
    @SerialName("TermsOfService") val termsOfService: NetworkTermsOfService,//0
    @SerialName("PrivacyPolicy") val privacyPolicy: NetworkPrivacyPolicy,//1
    @SerialName("Update") val update: String,//2
    @SerialName("ShareApp") val shareApp: NetworkShareApp,//3
    @SerialName("FAQ") val faq: String?//4
)
