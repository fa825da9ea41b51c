/*
 * A multipart part whose body is held in memory; its length is the byte count.
 */
package com.cyvazo.android.common.http.model.part

class ByteArrayPart(
	override val name: String,
	override val contentType: String,
	override val contentEncoding: String? = null,
	val bytes: ByteArray
) : Part {

	override val length: Long
		get() = bytes.size.toLong()
}
