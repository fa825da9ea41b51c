package com.syremex.keyboard.sdk.suggestions

import co.quavinia.syremex.core.suggestions.SuggestionsPanel
import com.syremex.keyboard.sdk.dispatch2.LambdaDispatcher
import com.syremex.keyboard.sdk.lazy.LazyFactory
import com.syremex.keyboard.sdk.providers.Provider2
import com.syremex.keyboard.sdk.types.DictionaryWordType
import com.syremex.keyboard.sdk.types.SuggestionsType

class SuggestionsController(@JvmField val apiManagerProvider: Provider2) {

    companion object {
        /**
         * These values come from enum ordinals, so reordering the enum constants changes them.
         */
        @JvmField
        val punctuationType: Int = SuggestionsType.FLSuggestionsType_PUNCTUATION.ordinal

        @JvmField
        val dawgWordType: Int = DictionaryWordType.FLDictionaryWordType_DAWG.ordinal

        @JvmField
        val clearSuggestionsType: Int = SuggestionsType.FLSuggestionsType_CLEAR_SUGGESTIONS.ordinal
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var suggestionsPanel: SuggestionsPanel
    @JvmField
    var panelShown: Boolean = false
    @JvmField
    val suggestionsLazy = LazyFactory.create(LambdaDispatcher(this, 23))
}
