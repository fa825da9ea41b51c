/*
 * A part whose body is read from a file; its length is read from the file on each access.
 */
package com.cyvazo.android.common.http.model.part

import java.io.File

data class FilePart(
	override val name: String,
	override val contentType: String,
	override val contentEncoding: String? = null,
	val file: File
) : Part {

	override val length: Long
		get() = file.length()
}
