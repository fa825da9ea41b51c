/*
 * Pairs a language code and name with a mutable Logger2 state.
 */
package com.syremex.keyboard.sdk.valratra

import com.syremex.keyboard.sdk.di.Logger2

/**
 * Because state is a var but still part of equals and hashCode, reassigning it changes equality.
 */
data class LanguageModel(
    var state: Logger2,
    val code: String,
    val languageName: String,

    )
