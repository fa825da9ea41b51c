/*
 * Reads and writes NetworkTermsOfService through a three-element descriptor (InApp, Default,
 * Version), all flagged false. Decoding loops over indices from the decoder until -1, ends the
 * structure and builds the object; encoding always writes all three elements in order.
 */
package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.b
import com.syremex.keyboard.sdk.eq.o
import com.syremex.keyboard.sdk.proto.n0
import com.syremex.keyboard.sdk.gq.g
import com.syremex.keyboard.sdk.encoding2.c
import com.syremex.keyboard.sdk.encoding2.d
import com.syremex.keyboard.sdk.iq.f0
import com.syremex.keyboard.sdk.iq.h1
import com.syremex.keyboard.sdk.iq.m0
import com.syremex.keyboard.sdk.iq.t1

public object NetworkTermsOfServiceSerializer : f0<NetworkTermsOfService> {

	override val descriptor: g = h1("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkTermsOfService", this, 3).apply {
		k("InApp", false)
		k("Default", false)
		k("Version", false)
	}

	/**
	 * Order matches element indices: two strings, then the version number.
	 */
	override fun childSerializers(): Array<b<*>> = arrayOf(t1.a, t1.a, m0.a)

	override fun deserialize(decoder: c): NetworkTermsOfService {
		val descriptor = descriptor
		val beginStructure = decoder.a(descriptor)
		beginStructure.m()
		var readingElements = true
		var inApp: String? = null
		var defaultTerms: String? = null
		// Starts at 0, so input without Version decodes as version 0 rather than failing.
		var version = 0
		// Bit set of the element indices that were read
		var seenMask = 0
		while (readingElements) {
			// An index other than -1, 0, 1 or 2 throws o carrying that index.
			when (val index  = beginStructure.e(descriptor)) {
				-1 -> readingElements = false
				0 -> {
					inApp = beginStructure.r(descriptor, 0)
					seenMask = seenMask or 1
				}
				1 -> {
					defaultTerms = beginStructure.r(descriptor, 1)
					seenMask = seenMask or 2
				}
				2 -> {
					version = beginStructure.l(descriptor, 2)
					seenMask = seenMask or 4
				}
				else -> throw o(index)
			}
		}
		beginStructure.b(descriptor)
		// A missing InApp or Default makes !! throw NullPointerException.
		return NetworkTermsOfService(inApp!!, defaultTerms!!, version)
	}

	override fun serialize(encoder: d, value: NetworkTermsOfService) {
		val descriptor = descriptor
		val beginStructure = encoder.a(descriptor)

		beginStructure.g(0, value.inApp, descriptor)
		// The property default is stored under element 1, named Default.
		beginStructure.g(1, value.default, descriptor)
		beginStructure.j(2, value.version, descriptor)
		beginStructure.b(descriptor)
	}

	override fun typeParametersSerializers(): Array<b<*>> = n0.e_2
}
