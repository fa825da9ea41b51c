/*
 * Serializer for ShareApp that registers default, inApp, message and title as elements 0 to 3 and
 * uses those indices in both directions. Deserialize takes indices from the input until -1, stores
 * each string in a local chosen by position, throws on any other index, and builds ShareApp from
 * the four locals in index order. Serialize writes the four properties in that same order, so the
 * descriptor, the read branches and the writes must change together.
 */
package com.syremex.keyboard.sdk.valratra

import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
import com.syremex.keyboard.sdk.iq.f0
import com.syremex.keyboard.sdk.iq.h1
import com.syremex.keyboard.sdk.iq.t1

object ShareAppSerializer : f0<ShareApp> {
	override val descriptor: com.syremex.keyboard.sdk.gq.g = h1("com.syderix.valratra.core.data.model.valratra.ShareApp", this, 4).apply {
		k("default", false)
		k("inApp", false)
		k("message", false)
		k("title", false)
	}

	override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = ServiceLoaderUtil.EMPTY_SERIALIZERS

	override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = arrayOf(
		t1.a, t1.a, t1.a, t1.a,
	)

	override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): ShareApp {
		val descriptor = descriptor
		val input = decoder.a(descriptor)
		input.m()
		var seen = 0
		// Locals are matched by index, not by name: stringSer holds default, idValue holds inApp,
		// messageValue holds message and sdkTokenValue holds title.
		var stringSer: String? = null
		var idValue: String? = null
		var messageValue: String? = null
		var sdkTokenValue: String? = null
		var running = true
		while (running) {
			when (val index = input.e(descriptor)) {
				-1 -> {
					running = false
				}

				0 -> {
					stringSer = input.r(descriptor, 0)
					// For example, all four present gives seen = 1|2|4|8 = 15.
					seen = seen or 1
				}

				1 -> {
					idValue = input.r(descriptor, 1)
					seen = seen or 2
				}

				2 -> {
					messageValue = input.r(descriptor, 2)
					seen = seen or 4
				}

				3 -> {
					sdkTokenValue = input.r(descriptor, 3)
					seen = seen or 8
				}

				else -> throw com.syremex.keyboard.sdk.eq.o(index)
			}
		}

		input.b(descriptor)

		// If an index comes up twice, the later read overwrites the earlier one, so the last value
		// wins.
		return ShareApp(stringSer!!, idValue!!, messageValue!!, sdkTokenValue!!)
	}

	override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: ShareApp) {
		val descriptor = descriptor
		val dOutput = encoder.a(descriptor)
		dOutput.g(0, value.default, descriptor)
		dOutput.g(1, value.inApp, descriptor)
		dOutput.g(2, value.message, descriptor)
		dOutput.g(3, value.title, descriptor)
		dOutput.b(descriptor)
	}
}
