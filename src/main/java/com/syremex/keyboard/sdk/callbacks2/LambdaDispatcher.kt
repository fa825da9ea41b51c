package com.syremex.keyboard.sdk.callbacks2

import androidx.lifecycle.viewModelScope
import co.quavinia.syremex.services.languages.LanguageResourceFiles
import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel
import com.syremex.keyboard.sdk.dots.FeatureSetting
import com.syremex.keyboard.sdk.language.loadLanguages
import com.syremex.keyboard.sdk.settings2.ToggleFeature
import com.syremex.keyboard.sdk.valratra.LanguageModel
import com.syremex.keyboard.sdk.valratra.NotDownloadedState
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * One-argument callbacks chosen by [kind]. Kind 15 is the language screen's manifest callback
 * (LanguagesHelper.availableLanguages): one not-downloaded row per language the pack server
 * offers, then the stored packs are read to mark the installed ones. With no manifest the list
 * starts empty and holds the stored packs only. Kind 16 is a keyboard-setting row's switch
 * (lazylist.LazyItemLambda): the row's callback gets the feature with the switch's new value.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            15 -> languagesAvailable(value as Map<String, LanguageResourceFiles>?)
            else -> (second as (Any?) -> Unit).invoke(ToggleFeature(first as FeatureSetting, value as Boolean))
        }
    }

    private fun languagesAvailable(available: Map<String, LanguageResourceFiles>?) {
        val languages = first as MutableList<LanguageModel>
        val store = second as KeyboardLanguageViewModel
        available?.keys?.forEach { code ->
            val parts = code.split("-")
            // The name is in the language itself, as for the installed rows.
            val locale = Locale(parts[0], parts[1])
            languages.add(LanguageModel(NotDownloadedState.INSTANCE, code, locale.getDisplayLanguage(locale)))
        }
        store.viewModelScope.launch { loadLanguages(store, languages) }
    }
}
