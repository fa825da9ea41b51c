/*
 * A LanguageListState whose message handleKeyboardLanguageEvent shows as a short toast.
 */
package com.syremex.keyboard.sdk.language

data class ErrorResult(val msg: String) : LanguageListState {
    override fun toString(): String = "Error(msg=$msg)"
}
