/*
 * Saves a language code and its default layout as one comma-joined string, then reloads the
 * language list.
 */
package com.syremex.keyboard.sdk.language

import co.quavinia.syremex.services.languages.LanguageResource
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.valratra.LanguageModel
import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel

internal suspend fun saveLanguageLayout(
    viewModel: KeyboardLanguageViewModel,
    item: LanguageModel,
    currentLanguageWithLayout: LanguageResource?
) {
    // Code en with default layout qwerty stores "en,qwerty"; a null resource gives "en,null".
    val toneSave = "${item.code},${currentLanguageWithLayout?.defaultLayout}"
    (viewModel.userDataRepository.holder as AnyWritePreferences).saveToneSelection(toneSave)

    viewModel.loadLanguages(false)
}
