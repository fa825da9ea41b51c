package com.syremex.keyboard.sdk.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.syderix.valratra.feature.keyboardLanguage.DownloadedLanguage
import com.syremex.keyboard.sdk.valratra.LanguageModel

/** The keyboard-language list's row of an installed language, as the lowered list items (language.LazyItemLambda) call it. */
object LanguageRows {
    fun languageRow(modifier: Modifier, language: LanguageModel, onEvent: Function1<*, *>, composer: Composer, changed: Int, defaults: Int) =
        DownloadedLanguage(modifier, language, onEvent, composer, changed, defaults)
}
