/*
 * Serializes a ToneChangeCategories as two string elements, name at index 0 and type at index 1,
 * and both use t1.a. Decoding takes elements in whatever order they arrive and marks each one in a
 * two-bit mask. It builds the object only after checking that mask. The descriptor names, the
 * write calls and the read calls must all keep the same indices.
 */
package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.eq.b
import com.syremex.keyboard.sdk.eq.o
import com.syremex.keyboard.sdk.gq.g
import com.syremex.keyboard.sdk.encoding2.c
import com.syremex.keyboard.sdk.encoding2.d
import com.syremex.keyboard.sdk.iq.f0
import com.syremex.keyboard.sdk.iq.h1
import com.syremex.keyboard.sdk.iq.t1

object DataStoreToneChangeCategoriesSerializer : f0<ToneChangeCategories> {
    override val descriptor: g = h1(
        "com.syderix.valratra.core.datastore.DataStoreToneChangeCategories",
        this,
        2
    ).apply {
        k("name", false)
        k("type", false)
    }

    override fun childSerializers(): Array<b<*>> {
        return arrayOf(t1.a, t1.a)
    }

    override fun serialize(encoder: d, value: ToneChangeCategories) {
        val descriptor = descriptor
        val output = encoder.a(descriptor)
        output.g(0, value.name, descriptor)
        output.g(1, value.type, descriptor)
        output.b(descriptor)
    }

    override fun deserialize(decoder: c): ToneChangeCategories {
        var name: String? = null
        var type: String? = null
        val descriptor = descriptor

        val input = decoder.a(descriptor)
        input.m()
        var done = true
        var index: Int
        // name sets bit 1 and type sets bit 2, so both together give 3; input with only name
        // leaves 1, and v0 then gets 1 and 3.
        var seen = 0
        while (done) {
            index = input.e(descriptor)
            // Any index other than -1, 0 or 1 throws o.
            when (index) {
                -1 -> done = false
                0 -> {
                    name = input.r(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    type = input.r(descriptor, 1)
                    seen = seen or 2
                }

                else -> throw o(index)
            }
        }
        input.b(descriptor)
        // Both elements are required
        if (seen != 3) {
            com.syremex.keyboard.sdk.di.n0.v0(seen, 3, descriptor)
        }
        // Each !! throws if its string was never read.
        return ToneChangeCategories(
            name!!,
            type!!,
        )
    }

    override fun typeParametersSerializers(): Array<b<*>> =
        com.syremex.keyboard.sdk.gf.n0.e_2
}
