package com.syremex.keyboard.sdk.valratra

import com.syremex.keyboard.sdk.di.Logger2
import com.syremex.keyboard.sdk.eq.h

@h data class ImproveCategories(
	val name: String,
	val type: String
) {
	/**
	 * Decoding constructor. seen 3 means both fields are present; seen 1 means type is missing.
	 */
	constructor(seen: Int, name: String?, type: String?) : this(
		name.also {
			// Both elements must have been decoded
			if (3 != (seen and 3)) {
				Logger2.throwMissingFieldException(seen, 3, ImproveCategoriesSerializer.descriptor)
			}
		}!!,
		type!!
	)

	companion object
}
