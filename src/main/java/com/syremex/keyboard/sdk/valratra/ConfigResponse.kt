/*
 * Holds a config payload; links is the only non-nullable property, and every other section can be
 * null.
 */
package com.syremex.keyboard.sdk.valratra

import kotlinx.serialization.Serializable

@Serializable
data class ConfigResponse(
	val authentication: Authentication?,
	val askSuggestions: List<AskSuggestions>?,
	val links: Links,
	val updates: Updates?,
	val improveCategories: List<ImproveCategories>?,
	val notifications: Notifications?,
	val toneChangeCategories: List<ToneChangeCategories>?,
	val textPreferences: TextPreferences?,
)
