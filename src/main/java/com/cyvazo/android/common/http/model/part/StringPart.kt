/*
 * A part whose body is a string and which never has a content encoding; its length is the string's
 * character count.
 */
package com.cyvazo.android.common.http.model.part

data class StringPart(
	override val name: String,
	override val contentType: String,
	val string: String
) : Part {

	override val contentEncoding: String?
		get() = null

	override val length: Long
		get() = string.length.toLong()
}
