/*
 * Serializable bundle of nested terms, privacy and share objects plus update and FAQ strings, read
 * and written under capitalized keys; only faq accepts null.
 */
package com.syremex.keyboard.sdk.datastore2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syderix.valratra.core.datastore.DataStoreLinks")
data class DataStoreLinks(
    @SerialName("TermsOfService") val termsOfService: DataStoreTermsOfService,
    @SerialName("PrivacyPolicy") val privacyPolicy: DataStorePrivacyPolicy,
    @SerialName("Update") val update: String,
    @SerialName("ShareApp") val shareApp: DataStoreShareApp,
    @SerialName("FAQ") val faq: String?
)
