/*
 * Converts the stored DataStoreConfig into a ConfigResponse, field by field. Optional sections
 * stay null when absent, and their lists are mapped element by element in order. Links and updates
 * are always built, and the update and faq links pass through unchanged.
 */
package com.syremex.keyboard.sdk.mapper

import com.syremex.keyboard.sdk.datastore2.DataStoreConfig
import com.syremex.keyboard.sdk.datastore2.DataStoreTextPreferencesData
import com.syremex.keyboard.sdk.valratra.AskSuggestions
import com.syremex.keyboard.sdk.valratra.Authentication
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.valratra.ImproveCategories
import com.syremex.keyboard.sdk.valratra.Links
import com.syremex.keyboard.sdk.valratra.Notifications
import com.syremex.keyboard.sdk.valratra.PrivacyPolicy
import com.syremex.keyboard.sdk.valratra.ShareApp
import com.syremex.keyboard.sdk.valratra.TermsOfService
import com.syremex.keyboard.sdk.valratra.TextPreferences
import com.syremex.keyboard.sdk.valratra.TextPreferencesData
import com.syremex.keyboard.sdk.valratra.ToneChangeCategories
import com.syremex.keyboard.sdk.valratra.Updates

/** The bundled/stored config in its domain form. */
fun DataStoreConfig.toConfigResponse(): ConfigResponse = ConfigResponse(
    authentication = authentication?.let { Authentication(it.otpEnabled) },
    askSuggestions = askSuggestions?.map { AskSuggestions(it.text) },
    links = Links(
        termsOfService = links.termsOfService.let { TermsOfService(it.inApp, it.defaultValue, it.version) },
        privacyPolicy = links.privacyPolicy.let { PrivacyPolicy(it.inApp, it.defaultValue) },
        update = links.update,
        shareApp = links.shareApp.let { ShareApp(it.defaultValue, it.inApp, it.message, it.title) },
        faq = links.faq,
    ),
    updates = Updates(updates.forcedUpdateRequired, updates.softUpdateAvailable),
    improveCategories = improveCategories?.map { ImproveCategories(it.name, it.type) },
    notifications = notifications?.let { Notifications(it.fcmTopics) },
    toneChangeCategories = toneChangeCategories?.map { ToneChangeCategories(it.name, it.type) },
    textPreferences = textPreferences?.let {
        // A local extension shared by the four text-preference lists. Each entry keeps its name
        // and type, and an empty list maps to an empty list.
        fun List<DataStoreTextPreferencesData>.domain() = map { data -> TextPreferencesData(data.name, data.type) }
        // All four lists have the same type and are passed by position, so swapping two of them
        // would still compile but mislabel the categories.
        TextPreferences(it.textType.domain(), it.textLength.domain(), it.writingTone.domain(), it.outputLanguage.domain())
    },
)
