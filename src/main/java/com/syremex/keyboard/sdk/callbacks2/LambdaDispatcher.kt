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
 * Two one-argument callbacks, picked by [kind]. 15: the language screen's manifest callback
 * (LanguagesHelper.availableLanguages): one not-downloaded row per language the pack server
 * offers, then the stored packs are read to mark the installed ones; with no manifest the list
 * starts empty and holds the stored packs only. 16: a keyboard setting row's switch (the lowered
 * list lazylist.LazyItemLambda): the new value goes to the screen's events as ToggleFeature.
 */
class LambdaDispatcher(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (kind == 16) {
            (target as (Any?) -> Unit)(ToggleFeature(captured as FeatureSetting, value as Boolean))
            return
        }
        val languages = captured as MutableList<LanguageModel>
        val store = target as KeyboardLanguageViewModel
        (value as Map<String, LanguageResourceFiles>?)?.keys?.forEach { code ->
            val parts = code.split("-")
            // The name is in the language itself, as for the installed rows.
            val locale = Locale(parts[0], parts[1])
            languages.add(LanguageModel(NotDownloadedState.INSTANCE, code, locale.getDisplayLanguage(locale)))
        }
        store.viewModelScope.launch { loadLanguages(store, languages) }
    }
}
