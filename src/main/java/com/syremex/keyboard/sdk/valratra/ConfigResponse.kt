package com.syremex.keyboard.sdk.valratra

import com.syremex.keyboard.sdk.di.Logger2
import com.syremex.keyboard.sdk.eq.h

@h
data class ConfigResponse(
	val authentication: Authentication?,
	val askSuggestions: List<AskSuggestions>?,
	val links: Links,
	val updates: Updates?,
	val improveCategories: List<ImproveCategories>?,
	val notifications: Notifications?,
	val toneChangeCategories: List<ToneChangeCategories>?,
	val textPreferences: TextPreferences?,
) {
	/**
	 * Decoding constructor. seen holds one bit per element in declaration order, so bit 0x80
	 * stands for textPreferences.
	 */
	constructor(
		seen: Int,
		authentication: Authentication?,
		askSuggestions: List<AskSuggestions>?,
		links: Links?,
		updates: Updates?,
		improveCategories: List<ImproveCategories>?,
		notifications: Notifications?,
		toneChangeCategories: List<ToneChangeCategories>?,
		textPreferences: TextPreferences?,
	) : this(
		authentication.also {
			// All eight elements must have been decoded
			if (255 != (seen and 0xff)) {
				// Only the low eight bits are checked. For example, seen 0x7F lacks bit 0x80 and
				// is rejected.
				Logger2.throwMissingFieldException(seen, 255, ConfigResponseSerializer.descriptor)
			}
		},
		askSuggestions,
		links!!,
		updates,
		improveCategories,
		notifications,
		toneChangeCategories,
		textPreferences,
	)

	companion object {
		// Entries follow element order. Only the list elements at indexes 1, 4 and 6 have one.
		@JvmField
		val serializers = arrayOf<com.syremex.keyboard.sdk.eq.b<*>?>(
			null,
			com.syremex.keyboard.sdk.iq.d(AskSuggestionsSerializer, 0),
			null,
			null,
			com.syremex.keyboard.sdk.iq.d(ImproveCategoriesSerializer, 0),
			null,
			com.syremex.keyboard.sdk.iq.d(ToneChangeCategoriesSerializer, 0),
			null,
		)
	}
}
