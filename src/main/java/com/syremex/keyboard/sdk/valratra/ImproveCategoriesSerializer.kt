/*
 * Serializer for ImproveCategories that registers name and type as elements 0 and 1; deserialize
 * and serialize both address the fields by those indices, so reordering the descriptor, the read
 * branches or the writes alone breaks the match. Deserialize takes indices from the input until it
 * gets -1, stores each string by its index, throws on any other index, and then builds the object
 * from the two locals. Serialize writes name then type.
 */
package com.syremex.keyboard.sdk.valratra

import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
import com.syremex.keyboard.sdk.iq.f0
import com.syremex.keyboard.sdk.iq.h1
import com.syremex.keyboard.sdk.iq.t1

object ImproveCategoriesSerializer : f0<ImproveCategories> {
	override val descriptor: com.syremex.keyboard.sdk.gq.g = h1("com.syderix.valratra.core.data.model.valratra.ImproveCategories", this, 2).apply {
		k("name", false)
		k("type", false)
	}

	override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = ServiceLoaderUtil.EMPTY_SERIALIZERS

	override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = arrayOf(
		t1.a, t1.a,
	)

	override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): ImproveCategories {
		val descriptor = descriptor
		val input = decoder.a(descriptor)
		input.m()
		var running: Boolean
		var seen = 0
		var type: String? = null
		var name: String? = null
		running = true
		while (running) {
			when (val index = input.e(descriptor)) {
				-1 -> {
					running = false
				}

				0 -> {
					name = input.r(descriptor, 0)
					// Bit 1 marks name as read and bit 2 marks type, so seen ends at 3 when both
					// arrive.
					seen = seen or 1
				}

				1 -> {
					type = input.r(descriptor, 1)
					seen = seen or 2
				}

				else -> throw com.syremex.keyboard.sdk.eq.o(index)
			}
		}

		input.b(descriptor)

		// Both elements are required, so one never read stays null and fails here.
		return ImproveCategories(name!!, type!!)
	}

	override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: ImproveCategories) {
		val descriptor = descriptor
		val dOutput = encoder.a(descriptor)
		dOutput.g(0, value.name, descriptor)
		dOutput.g(1, value.type, descriptor)
		dOutput.b(descriptor)
	}
}
