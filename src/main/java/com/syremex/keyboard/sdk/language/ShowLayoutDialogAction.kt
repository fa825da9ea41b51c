/*
 * A LanguageDetailState carrying one language, printed as ShowLayoutDialog(item=…).
 */
package com.syremex.keyboard.sdk.language

import com.syremex.keyboard.sdk.valratra.LanguageModel

data class ShowLayoutDialogAction(val item: LanguageModel) : LanguageDetailState {
    override fun toString(): String = "ShowLayoutDialog(item=$item)"
}
