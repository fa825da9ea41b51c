/*
 * Holds one shared cp.f built from three nulls and a mutable nullable slot.
 */
package com.syremex.keyboard.sdk.coroutines

internal object ReflectionCache {

	@JvmField
	val emptyCache = com.syremex.keyboard.sdk.cp.f(null, null, null)

	@JvmField
	internal var cache: com.syremex.keyboard.sdk.cp.f? = null
}
