/*
 * Carries a nullable value, a type string and optional ImproveMeta details.
 */
package com.syremex.keyboard.sdk.valratra

data class ImproveResponse(
    val value: String?,
    val type: String,
    val meta: ImproveMeta?,
)
