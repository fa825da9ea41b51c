/*
 * A LanguageListState whose item and list fill the layout dialog state in
 * handleKeyboardLanguageEvent.
 */
package com.syremex.keyboard.sdk.language

import com.syremex.keyboard.sdk.valratra.LanguageModel

data class ShowLayoutDialogResult(
    val item: LanguageModel,
    val list: List<String>
) : LanguageListState {
    override fun toString(): String = "ShowLayoutDialog(item=$item, list=$list)"
}
