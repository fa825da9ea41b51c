/*
 * Reply metadata made of an id string and an rtl Boolean.
 */
package com.syremex.keyboard.sdk.valratra

data class ReplyMetaResponse(
    val id: String,
    val rtl: Boolean,
)
