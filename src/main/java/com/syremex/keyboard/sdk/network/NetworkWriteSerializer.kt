/*
 * Converts NetworkWrite to and from a three-key structure. value at index 0 and meta at index 2
 * can be null, while type at index 1 goes through r and g like the plain strings elsewhere.
 * deserialize passes its bit mask of seen keys into the NetworkWrite constructor, ahead of the
 * three fields. serialize writes all three in index order.
 */
package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.b
import com.syremex.keyboard.sdk.eq.o
import com.syremex.keyboard.sdk.serialization.a
import com.syremex.keyboard.sdk.proto.n0
import com.syremex.keyboard.sdk.encoding2.c
import com.syremex.keyboard.sdk.encoding2.d
import com.syremex.keyboard.sdk.iq.f0
import com.syremex.keyboard.sdk.iq.h1
import com.syremex.keyboard.sdk.iq.t1

internal object NetworkWriteSerializer : f0 {

    override val descriptor: com.syremex.keyboard.sdk.gq.g =
        h1("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkWrite", this, 3).apply {
            k("value", false)
            k("type", false)
            k("meta", false)
        }

    /**
     * Entries line up with the keys by position; the wrapped ones at 0 and 2 are the ones
     * deserialize casts to String? and NetworkWriteMeta?.
     */
    override fun childSerializers(): Array<b> = arrayOf(
        a.b(t1.a),
        t1.a,
        a.b(NetworkWriteMetaSerializer)
    )

    override fun deserialize(decoder: c): NetworkWrite {
        val dec = decoder.a(descriptor)

        var flag = true
        // Bits 1, 2 and 4 mark value, type and meta. Value and type without meta give 3, and all
        // three give 7.
        var index = 0
        var value: String? = null
        var type: String? = null
        var meta: NetworkWriteMeta? = null

        dec.m();
        while (flag) {
            when (val element = dec.e(descriptor)) {
                -1 -> flag = false
                0 -> {
                    value = dec.x(descriptor, 0, t1.a, value) as String?
                    index = index or 1
                }

                1 -> {
                    type = dec.r(descriptor, 1)
                    index = index or 2
                }

                2 -> {
                    // The meta held so far is passed as the last argument, and the result is cast
                    // to NetworkWriteMeta?, so a null meta is kept.
                    meta = dec.x(descriptor, 2, NetworkWriteMetaSerializer, meta) as NetworkWriteMeta?
                    index = index or 4
                }

                else -> throw o(element)
            }
        }
        dec.b(descriptor)

        // index goes in first, so the constructor receives which of the three keys were present
        // along with their values.
        return NetworkWrite(
            index,
            value,
            type,
            meta
        )
    }

    override fun serialize(encoder: d, value: Any) {
        val value: NetworkWrite = value as NetworkWrite
        var struct = encoder.a(descriptor);
        struct.z(descriptor, 0, t1.a, value.value)
        struct.g(1, value.type, descriptor)
        struct.z(descriptor, 2, NetworkWriteMetaSerializer, value.meta)
        struct.b(descriptor)
    }


    override fun typeParametersSerializers(): Array<b> {
        return n0.e_2
    }

}
