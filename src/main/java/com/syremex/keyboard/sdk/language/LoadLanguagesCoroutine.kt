/*
 * Reads the saved layout string, seeding it with "en-US,QWERTY" when empty, splits it into
 * KeyboardLanguage pairs grouped by locale, and hands the groups and the given languages to
 * LanguagesHelper.availableResources through a RunnableDispatcher.
 */
package com.syremex.keyboard.sdk.language

import co.quavinia.syremex.core.languages.KeyboardLanguage
import co.quavinia.syremex.core.languages.LanguagesHelper
import com.syremex.keyboard.sdk.dispatch.RunnableDispatcher
import com.syremex.keyboard.sdk.valratra.LanguageModel
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel

suspend fun loadLanguages(viewModel: KeyboardLanguageViewModel, languages : List<LanguageModel>)
{
	var langLoriginal = viewModel.userDataRepository.loadLayout() as String
	// Stores the default layout when nothing has been saved yet.
	if (langLoriginal.isEmpty())
	{
		(viewModel.userDataRepository.holder as AnyWritePreferences).saveToneSelection("en-US,QWERTY")
	}
	// Read again because the variable still holds the empty value after the default has been
	// saved.
	langLoriginal = viewModel.userDataRepository.loadLayout() as String

	// "en-US,QWERTY/de-DE,QWERTZ" yields two languages grouped under QWERTY and QWERTZ; an entry
	// without a comma makes languageCode[1] throw IndexOutOfBoundsException.
	val keyboardLanguages = langLoriginal.split("/").map {
		val languageCode = it.split(",")
		KeyboardLanguage(languageCode[0], languageCode[1])
	}
	val groupByLocale = keyboardLanguages.groupBy { it.locale }

	LanguagesHelper.availableResources(RunnableDispatcher(3, viewModel, groupByLocale, languages))
}
