/*
 * Abstract part whose subclasses write their own body into the stream passed to copyInto.
 */
package com.cyvazo.android.common.http.model.part

import java.io.OutputStream

abstract class ContentPart(
	override val name: String,
	override val contentType: String,
	override val contentEncoding: String? = null
) : Part {

	abstract fun copyInto(stream: OutputStream)
}
