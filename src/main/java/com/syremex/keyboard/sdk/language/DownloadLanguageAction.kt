/*
 * A LanguageDetailState carrying one language, printed as DownloadLanguage(item=…).
 */
package com.syremex.keyboard.sdk.language

import com.syremex.keyboard.sdk.valratra.LanguageModel

data class DownloadLanguageAction(val item: LanguageModel) : LanguageDetailState {
    override fun toString(): String = "DownloadLanguage(item=$item)"
}
