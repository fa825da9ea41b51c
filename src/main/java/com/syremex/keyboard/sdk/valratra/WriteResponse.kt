/*
 * Write result with an optional text value, a required type and optional meta.
 */
package com.syremex.keyboard.sdk.valratra

data class WriteResponse(
    val value: String?,
    val type: String,
    val meta: WriteMetaResponse?,
)
