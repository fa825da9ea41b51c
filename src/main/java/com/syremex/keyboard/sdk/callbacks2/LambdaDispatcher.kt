package com.syremex.keyboard.sdk.callbacks2

import androidx.lifecycle.viewModelScope
import co.quavinia.syremex.services.languages.LanguageResourceFiles
import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel
import com.syremex.keyboard.sdk.language.loadLanguages
import com.syremex.keyboard.sdk.valratra.LanguageModel
import com.syremex.keyboard.sdk.valratra.NotDownloadedState
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The language screen's manifest callback (LanguagesHelper.availableLanguages, kind 15): one
 * not-downloaded row per language the pack server offers, then the stored packs are read to mark
 * the installed ones. With no manifest the list starts empty and holds the stored packs only.
 */
class LambdaDispatcher(
    @JvmField val languages: MutableList<LanguageModel>,
    @JvmField val kind: Int,
    @JvmField val store: KeyboardLanguageViewModel
) : (Map<String, LanguageResourceFiles>?) -> Unit {

    override fun invoke(available: Map<String, LanguageResourceFiles>?) {
        available?.keys?.forEach { code ->
            val parts = code.split("-")
            // The name is in the language itself, as for the installed rows.
            val locale = Locale(parts[0], parts[1])
            languages.add(LanguageModel(NotDownloadedState.INSTANCE, code, locale.getDisplayLanguage(locale)))
        }
        store.viewModelScope.launch { loadLanguages(store, languages) }
    }
}
