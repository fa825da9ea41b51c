/*
 * Serializable bundle of link targets: terms, privacy policy, update, app sharing and an optional
 * FAQ.
 */
package com.syremex.keyboard.sdk.valratra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName, not the Kotlin package, is the serial name of this class.
 */
@Serializable
@SerialName("com.syderix.valratra.core.data.model.valratra.Links")
data class Links(
    val termsOfService: TermsOfService,
    val privacyPolicy: PrivacyPolicy,
    val update: String,
    val shareApp: ShareApp,
    val faq: String?,
)
