/*
 * A LanguageDetailState that pairs a language with a layout name, printed as SetLayoutDefault.
 */
package com.syremex.keyboard.sdk.language

import com.syremex.keyboard.sdk.valratra.LanguageModel

data class SetLayoutDefaultAction(val item: LanguageModel, val layout: String) : LanguageDetailState {
    override fun toString(): String = "SetLayoutDefault(item=$item, layout=$layout)"
}
