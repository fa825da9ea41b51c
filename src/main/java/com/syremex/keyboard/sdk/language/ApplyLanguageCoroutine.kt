/*
 * Switches the keyboard to the chosen language and locale, saves that pair as a tone string
 * through the preferences holder, then reloads the language list by passing false to
 * loadLanguages.
 */
package com.syremex.keyboard.sdk.language

import co.quavinia.syremex.core.languages.KeyboardLanguage
import co.quavinia.syremex.core.languages.LanguagesHelper
import com.syremex.keyboard.sdk.valratra.LanguageModel
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel

suspend fun applyLanguage(languageSelected : LanguageModel, localeSelected : String, viewModel: KeyboardLanguageViewModel)
{
	val keyboardLanguage = KeyboardLanguage(languageSelected.code, localeSelected)
	LanguagesHelper.updateLanguageLayout(keyboardLanguage)

	// For code "en-US" and locale "QWERTY" the tone is "en-US,QWERTY", the same comma form that
	// the saved layout string is split on when languages are loaded.
	val tone = "${languageSelected.code},${localeSelected}"
	(viewModel.userDataRepository.holder as AnyWritePreferences).reorderCategoryOrder(tone)
	viewModel.loadLanguages(false)
}
