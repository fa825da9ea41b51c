/*
 * Chat entry whose value, type and meta can be reassigned, while isAi is fixed at construction.
 */
package com.syremex.keyboard.sdk.valratra

data class ChatResponse(
    var value: String?,
    var type: String?,
    val isAi: Boolean,
    var meta: WriteMetaResponse? = null,
)
