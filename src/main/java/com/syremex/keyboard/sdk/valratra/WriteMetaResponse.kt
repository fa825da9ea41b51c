/*
 * Metadata for a write result: a required id, an optional msgId and an rtl flag.
 */
package com.syremex.keyboard.sdk.valratra

data class WriteMetaResponse(
    val id: String,
    val msgId: String?,
    val rtl: Boolean,
)
