/*
 * Turns the map of stored language packs into the language screen's list. A list that already
 * holds models is updated in place: each model whose code is a key of the map becomes Installed.
 * An empty list gets one Installed model per stored pack. Either way the list reaches the
 * KeyboardLanguageViewModel, held as owner, through reduce as LanguagesLoaded. The callback field
 * is read as the available languages per code. The items field is the shared mutable list.
 */
package com.syremex.keyboard.sdk.dispatch

import co.quavinia.syremex.core.languages.KeyboardLanguage
import co.quavinia.syremex.services.languages.LanguageResource
import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel
import com.syremex.keyboard.sdk.language.LanguagesLoaded
import com.syremex.keyboard.sdk.valratra.Installed
import com.syremex.keyboard.sdk.valratra.LanguageModel

/**
 * The language screen's stored-packs callback (kind 3 of language2.LanguageLoadCallback, whose
 * other kinds are Compose and channel internals): marks the languages whose pack is stored as
 * Installed with their layout and shows the list.
 */
class RunnableDispatcher(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val callback: Any?,
    @JvmField val items: Any?
) : (Map<String, LanguageResource>) -> Unit {

    override fun invoke(p1: Map<String, LanguageResource>) {
        val languageResources: Map<String, LanguageResource>? = p1
        val items = items as MutableList<LanguageModel>
        // Models whose code has no stored pack keep the state they already had.
        if (items.isNotEmpty()) {
            languageResources?.let { language ->
                val availableLanguages = callback as Map<String, List<KeyboardLanguage>>
                language.keys.forEach { languageCode ->
                    val installedLanguage = items.firstOrNull { it.code == languageCode }
                    if (installedLanguage != null) {
                        // The first available KeyboardLanguage's layout for the code comes first,
                        // and the pack's own default layout is used when there is none.
                        val defaultLayout =
                            availableLanguages[languageCode]?.get(0)?.layout
                                ?: language[languageCode]?.defaultLayout
                        installedLanguage.state = Installed(defaultLayout)
                    }
                }
            }
            (owner as KeyboardLanguageViewModel).reduce { LanguagesLoaded(items) }
        } else {
            if (languageResources != null) {
                val languageAvailabilityInfo = callback as Map<String, List<KeyboardLanguage>>
                // The new models follow the map's iteration order.
                items.addAll(languageResources.map { info ->
                    val (code, languageResource) = info
                    val (language, _) = code.split(
                        "-",
                        limit = 0,
                    )
                    // For "en-US" this builds Locale("en", "US"), and the name is read in that
                    // locale itself, giving "English".
                    val locale = java.util.Locale(language, code.split("-")[1])
                    val languageName = locale.getDisplayLanguage(locale)
                    val languageDisplayInfo = languageAvailabilityInfo[code]
                    val defaultLayout =
                        languageDisplayInfo?.get(0)?.layout
                            ?: languageResource.defaultLayout
                    val state = Installed(defaultLayout)
                    LanguageModel(state, code, languageName)
                })
            }
            (owner as KeyboardLanguageViewModel).reduce { LanguagesLoaded(items) }
        }
    }
}
