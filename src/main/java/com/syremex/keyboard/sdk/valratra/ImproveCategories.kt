/*
 * Serializable pair of name and type strings, neither nullable.
 */
package com.syremex.keyboard.sdk.valratra

import kotlinx.serialization.Serializable

@Serializable
data class ImproveCategories(
	val name: String,
	val type: String
)
