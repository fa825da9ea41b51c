/*
 * Writes a list of parts into a ByteArrayOutputStream as a multipart/form-data body, encoding all
 * header text as UTF-8. Each part gets a boundary line, its headers, a blank line, its body and a
 * trailing CRLF, and a closing boundary ends the body.
 */
package com.cyvazo.sdk.commmon.http

import kotlin.text.Charsets
import com.cyvazo.android.common.http.model.part.ByteArrayPart
import com.cyvazo.android.common.http.model.part.ContentPart
import com.cyvazo.android.common.http.model.part.FilePart
import com.cyvazo.android.common.http.model.part.Part
import com.cyvazo.android.common.http.model.part.StringPart

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException

internal fun ByteArrayOutputStream.writeString(string: String) {
	val bytes = string.toByteArray(Charsets.UTF_8)
	write(bytes)
}

internal fun ByteArrayOutputStream.writeParts(parts: List<Part>, boundary: String) {
	parts.forEach {
		// A missing file fails before any of this part's bytes are written, but parts written
		// earlier stay in the stream.
		if (it is FilePart && !it.file.exists()) {
			throw FileNotFoundException("File body part '${it.file.absolutePath}' doesn't exist")
		}

		writeString("--$boundary\r\n")
		writeString(
			// File parts also carry the name of their file
			when (it) {
				is FilePart -> "Content-Disposition: form-data; name=\"${it.name}\"; filename=\"${it.file.name}\""
				is StringPart, is ByteArrayPart, is ContentPart -> "Content-Disposition: form-data; name=\"${it.name}\""
			} + "\r\n"
		)

		// Only string parts leave out the binary transfer-encoding header.
		if (it is FilePart || it is ByteArrayPart || it is ContentPart) {
			writeString("Content-Transfer-Encoding: binary\r\n")
		}

		if (it.contentEncoding != null) {
			writeString("Content-Encoding: ${it.contentEncoding}\r\n")
		}

		writeString("Content-Type: ${it.contentType}\r\n")
		writeString("Content-Length: ${it.length}\r\n")
		writeString("\r\n")

		when (it) {
			is FilePart -> {
				it.file.inputStream().use { stream -> stream.copyTo(this) }
			}
			is StringPart -> writeString(it.string)
			is ByteArrayPart -> write(it.bytes)
			is ContentPart -> it.copyInto(this)
		}

		writeString("\r\n")
	}

	// The closing delimiter ends with two dashes; with an empty list, only this line is written.
	writeString("--$boundary--\r\n")
}
