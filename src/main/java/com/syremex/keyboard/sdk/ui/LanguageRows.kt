package com.syremex.keyboard.sdk.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.syderix.valratra.feature.keyboardLanguage.LanguageRow
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.language.LanguageDetailState
import com.syremex.keyboard.sdk.valratra.LanguageModel

/** The keyboard-language list's row as the lowered list items (language.LazyItemLambda) call it. */
object LanguageRows {
    /** One of the user's languages: its layout and delete actions (the row of the language screen). */
    @Suppress("UNCHECKED_CAST")
    fun languageRow(modifier: Modifier, language: LanguageModel, onEvent: Function1<*, *>, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { LanguageRow(language, onEvent as (LanguageDetailState) -> Unit, modifier) }
}
