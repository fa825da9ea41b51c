/*
 * A LanguageUiState holding the loaded languages, printed as Success(langItem=…).
 */
package com.syremex.keyboard.sdk.language

import com.syremex.keyboard.sdk.valratra.LanguageModel

data class LanguagesLoaded(val langItem: List<LanguageModel>) : LanguageUiState {
    override fun toString(): String = "Success(langItem=$langItem)"
}
