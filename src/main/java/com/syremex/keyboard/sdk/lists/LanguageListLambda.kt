package com.syremex.keyboard.sdk.lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.syderix.valratra.feature.keyboardLanguage.LanguageRow
import com.syremex.keyboard.sdk.language.KeyboardLanguageComposables
import com.syremex.keyboard.sdk.language.LanguageDetailState
import com.syremex.keyboard.sdk.language.LanguagesLoaded
import com.syremex.keyboard.sdk.valratra.Installed

/**
 * The keyboard-language list (kind 1): the user's languages under their header, then the others
 * under theirs; a row's actions go to [onLanguage]. [ready] and [enabled] are the keyboard's setup state.
 */
class LanguageListLambda(
    val kind: Int,
    private val state: LanguagesLoaded,
    private val onLanguage: Function1<*, *>,
    val ready: Boolean,
    val enabled: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        @Suppress("UNCHECKED_CAST")
        val onEvent = onLanguage as (LanguageDetailState) -> Unit
        val (yours, more) = state.langItem.partition { it.state is Installed }
        scope.item(content = KeyboardLanguageComposables.languageHeaderItem)
        scope.items(yours) { LanguageRow(it, onEvent) }
        scope.item(content = KeyboardLanguageComposables.moreLanguagesItem)
        scope.items(more) { LanguageRow(it, onEvent) }
    }
}
