/*
 * Holds the state behind a suggestions panel: the panel itself, whether it is shown, and a
 * ServicesEngineAdapter fetched lazily from an untyped provider. It also exposes three enum
 * ordinals as plain int constants.
 */
package com.syremex.keyboard.sdk.suggestions

import co.quavinia.syremex.core.suggestions.SuggestionsPanel
import com.syremex.keyboard.sdk.engine.ServicesEngineAdapter
import javax.inject.Provider
import com.syremex.keyboard.sdk.types.DictionaryWordType
import com.syremex.keyboard.sdk.types.SuggestionsType

class SuggestionsController(@JvmField val apiManagerProvider: Provider<*>) {

    companion object {
        /**
         * Each ordinal is read once when the class loads, so it changes if the enum's constants
         * are reordered.
         */
        @JvmField
        val punctuationType: Int = SuggestionsType.FLSuggestionsType_PUNCTUATION.ordinal

        @JvmField
        val dawgWordType: Int = DictionaryWordType.FLDictionaryWordType_DAWG.ordinal

        @JvmField
        val clearSuggestionsType: Int = SuggestionsType.FLSuggestionsType_CLEAR_SUGGESTIONS.ordinal
    }

    lateinit var suggestionsPanel: SuggestionsPanel
    @JvmField
    var panelShown: Boolean = false
    @JvmField
    val suggestionsLazy = lazy { apiManagerProvider.get() as ServicesEngineAdapter }
}
