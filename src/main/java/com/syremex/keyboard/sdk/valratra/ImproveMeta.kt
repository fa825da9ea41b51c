/*
 * Holds an identifier and a right-to-left flag as one immutable value.
 */
package com.syremex.keyboard.sdk.valratra

data class ImproveMeta(
    val id: String,
    val rtl: Boolean,
)
