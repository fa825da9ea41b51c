/*
 * Serializer for TermsOfService with elements inApp, default and version at indices 0, 1 and 2;
 * this order puts inApp before default, the reverse of ShareAppSerializer. Deserialize takes
 * indices until -1, reads the two strings directly and reads version through m0.a, then builds
 * TermsOfService. Serialize writes the elements in the same index order, so changes must keep all
 * three in step.
 */
package com.syremex.keyboard.sdk.valratra

import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
import com.syremex.keyboard.sdk.iq.f0
import com.syremex.keyboard.sdk.iq.h1
import com.syremex.keyboard.sdk.iq.m0
import com.syremex.keyboard.sdk.iq.t1

object TermsOfServiceSerializer : f0<TermsOfService> {
	override val descriptor: com.syremex.keyboard.sdk.gq.g = h1("com.syderix.valratra.core.data.model.valratra.TermsOfService", this, 3).apply {
		k("inApp", false)
		k("default", false)
		k("version", false)
	}

	override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = ServiceLoaderUtil.EMPTY_SERIALIZERS

	override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = arrayOf(
		t1.a, t1.a, com.syremex.keyboard.sdk.fq.a.b(m0.a),
	)

	override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): TermsOfService {
		val descriptor = descriptor
		val input = decoder.a(descriptor)
		input.m()
		var seen = 0
		var running: Boolean
		var id: String? = null
		var sdkToken: String? = null
		// Unlike the two strings, version is nullable and is passed without !!, so if index 2
		// never comes up the result has a null version instead of an exception.
		var version: Int? = null
		running = true
		while (running) {
			when (val index = input.e(descriptor)) {
				-1 -> {
					running = false
				}

				0 -> {
					id = input.r(descriptor, 0)
					seen = seen or 1
				}

				1 -> {
					sdkToken = input.r(descriptor, 1)
					seen = seen or 2
				}

				2 -> {
					// The current version is passed back in on each read of this element.
					version = input.x(descriptor, 2, m0.a, version)
					seen = seen or 4
				}

				else -> throw com.syremex.keyboard.sdk.eq.o(index)
			}
		}

		input.b(descriptor)

		return TermsOfService(id!!, sdkToken!!, version)
	}

	override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: TermsOfService) {
		val descriptor = descriptor
		val dOutput = encoder.a(descriptor)
		dOutput.g(0, value.inApp, descriptor)
		dOutput.g(1, value.default, descriptor)
		dOutput.z(descriptor, 2, m0.a, value.version)
		dOutput.b(descriptor)
	}
}
