/*
 * Reply with nullable value and meta, and non-null type and intention.
 */
package com.syremex.keyboard.sdk.valratra

data class ReplyResponse(
    val value: String?,
    val type: String,
    val meta: ReplyMetaResponse?,
    val intention: String,
)
