/*
 * A LanguageDetailState carrying one language, printed as DeleteLanguage(item=…).
 */
package com.syremex.keyboard.sdk.language

import com.syremex.keyboard.sdk.valratra.LanguageModel

data class DeleteLanguageAction(val item: LanguageModel) : LanguageDetailState {
    override fun toString(): String = "DeleteLanguage(item=$item)"
}
