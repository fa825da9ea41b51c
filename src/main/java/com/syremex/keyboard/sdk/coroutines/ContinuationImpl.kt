/*
 * Coroutine continuation base that keeps its coroutine context and builds and caches an
 * intercepted form of itself on first use. intercepted() fills the cache from the context's
 * ContinuationInterceptor, and releaseIntercepted() waits on the cached wrapper's static field
 * before resetting the cache.
 */
package com.syremex.keyboard.sdk.coroutines

import com.syremex.keyboard.sdk.ik.q
import com.syremex.keyboard.sdk.vp.z
import kotlin.coroutines.ContinuationInterceptor

public abstract class ContinuationImpl : com.syremex.keyboard.sdk.cp.a {

	private val _context: kotlin.coroutines.CoroutineContext?

	constructor(completion: com.syremex.keyboard.sdk.ap.a<Any?>?) : super(completion) {
		// With a null completion the stored context stays null, so reading context afterwards
		// throws from the !! below.
		this._context = completion?.context
	}

	constructor(completion: com.syremex.keyboard.sdk.ap.a<Any?>?, context: kotlin.coroutines.CoroutineContext?) : super(completion) {
		this._context = context
	}

	override val context: kotlin.coroutines.CoroutineContext
		get() = this._context!!

	@Transient
	private var intercepted: com.syremex.keyboard.sdk.ap.a<Any?>? = null

	/**
	 * Returns this itself when the context has no interceptor; later calls reuse the cached
	 * result.
	 */
	public fun intercepted(): com.syremex.keyboard.sdk.ap.a<Any?> {
		var intercepted = this.intercepted
		if (intercepted == null) {
			val element = context[ContinuationInterceptor]
			if (element == null) {
				intercepted = this
			} else {
				intercepted = com.syremex.keyboard.sdk.aq.h(element as z, this)
			}

			this.intercepted = intercepted
		}
		return intercepted
	}

	override fun releaseIntercepted() {
		val intercepted = this.intercepted

		// When the cache is empty or holds this, no wrapper was built and only the cache is reset.
		if (intercepted != null && intercepted !== this) {
			val element = context[ContinuationInterceptor]!!
			element as ContinuationInterceptor
			intercepted as com.syremex.keyboard.sdk.aq.h
			// Spin until the reference no longer holds the marker value
			do {
				val atomic = com.syremex.keyboard.sdk.aq.h.k
			} while (atomic.get(intercepted) === q.c_3)
			val obj = com.syremex.keyboard.sdk.aq.h.k.get(intercepted)
			// Safe cast: n() runs only when the field holds a vp.h, and any other value is
			// ignored.
			val h  = obj as? com.syremex.keyboard.sdk.vp.h
			h?.n()
		}

		this.intercepted = com.syremex.keyboard.sdk.cp.b.d
	}
}
