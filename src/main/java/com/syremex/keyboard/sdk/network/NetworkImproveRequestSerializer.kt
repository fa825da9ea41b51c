/*
 * Reads and writes NetworkImproveRequest through a four-element descriptor where user_input and
 * functionality_type are flagged false and tone and session_id true. Decoding asks for the next
 * element index until it gets -1, stores each value in a local, ends the structure and builds the
 * request; encoding writes the elements in index order, then ends the structure.
 */
package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.b
import com.syremex.keyboard.sdk.eq.o
import com.syremex.keyboard.sdk.serialization.a
import com.syremex.keyboard.sdk.proto.n0
import com.syremex.keyboard.sdk.gq.g
import com.syremex.keyboard.sdk.encoding2.c
import com.syremex.keyboard.sdk.encoding2.d
import com.syremex.keyboard.sdk.iq.f0
import com.syremex.keyboard.sdk.iq.h1
import com.syremex.keyboard.sdk.iq.t1

public object NetworkImproveRequestSerializer : f0<NetworkImproveRequest> {

	override val descriptor: g = h1("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkImproveRequest", this, 4).apply {
		k("user_input", false)
		k("functionality_type", false)
		k("tone", true)
		k("session_id", true)
	}

	/**
	 * Entries follow element order; the last two are passed through a.b, matching the nullable
	 * fields.
	 */
	override fun childSerializers(): Array<b<*>> = arrayOf(t1.a, t1.a, a.b(t1.a), a.b(t1.a))

	override fun deserialize(decoder: c): NetworkImproveRequest {
		val descriptor = descriptor
		val beginStructure = decoder.a(descriptor)
		beginStructure.m()
		var readingElements = true
		// Bit set of the element indices that were read
		var seenMask = 0
		var input: String? = null
		var functionalityType: String? = null
		var tone: Any? = null
		var sessionId: Any? = null
		// Indices may arrive in any order, and a repeated index overwrites the earlier value.
		while (readingElements) {
			when (val index = beginStructure.e(descriptor)) {
				-1 -> readingElements = false
				0 -> {
					input = beginStructure.r(descriptor, 0)
					seenMask = seenMask or 1
				}
				1 -> {
					functionalityType = beginStructure.r(descriptor, 1)
					seenMask = seenMask or 2
				}
				2 -> {
					tone = beginStructure.x(descriptor, 2, t1.a, tone)
					seenMask = seenMask or 4
				}
				3 -> {
					sessionId = beginStructure.x(descriptor, 3, t1.a, sessionId)
					seenMask = seenMask or 8
				}
				else -> throw o(index)
			}
		}
		beginStructure.b(descriptor)
		// A missing user_input or functionality_type makes !! throw NullPointerException, while an
		// absent tone or session_id stays null.
		return NetworkImproveRequest(
			input!!, functionalityType!!, tone as String?, sessionId as String?
		)
	}

	override fun serialize(encoder: d, value: NetworkImproveRequest
	) {
		val descriptor = descriptor
		val beginStructure = encoder.a(descriptor)

		beginStructure.g(0, value.input, descriptor)
		beginStructure.g(1, value.functionalityType, descriptor)
		// Element 2 is skipped only when tone is null and e(descriptor) is false, so tone = null
		// then writes no tone element.
		if (beginStructure.e(descriptor) || value.tone != null) {
			beginStructure.z(descriptor, 2, t1.a, value.tone)
		}

		if (beginStructure.e(descriptor) || value.sessionId != null) {
			beginStructure.z(descriptor, 3, t1.a, value.sessionId)
		}

		beginStructure.b(descriptor)
	}

	override fun typeParametersSerializers(): Array<b<*>> = n0.e_2
}
