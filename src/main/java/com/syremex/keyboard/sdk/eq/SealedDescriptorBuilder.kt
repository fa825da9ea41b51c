/*
 * Fills a descriptor builder for a sealed serializer: mode 0 adds one element per entry of
 * sealed.e, and any other mode adds a type element and a value element whose nested descriptor is
 * filled by a mode 0 builder.
 */
package com.syremex.keyboard.sdk.eq

import com.syremex.keyboard.sdk.gq.a
import com.syremex.keyboard.sdk.hf.u
import com.syremex.keyboard.sdk.iq.t1

class SealedDescriptorBuilder(val sealed: SealedClassSerializer, val serializerLookup: Int) : com.syremex.keyboard.sdk.kp.p(1), Function1<a, Unit> {

    override fun invoke(a2: a) {
        describe(a2)
    }

    fun describe(a2: a) {
        when (this.serializerLookup) {
            0 -> {
                for (entry in sealed.e.entries) {
                    a.a(a2, entry.key as String, (entry.value as b).getDescriptor())
                }
            }
            else -> {
                com.syremex.keyboard.sdk.fq.a.c(com.syremex.keyboard.sdk.kp.k0.a)
                a.a(a2, "type", t1.b)
                a.a(
                    a2,
                    "value",
                    u.D(
                        "kotlinx.serialization.Sealed<" + (sealed.a as com.syremex.keyboard.sdk.kp.h).e() + ">",
                        com.syremex.keyboard.sdk.gq.k.a,
                        arrayOf<com.syremex.keyboard.sdk.gq.g>(),
                        SealedDescriptorBuilder(sealed, 0)
                    )
                )
                a2.b_3 = sealed.b
            }
        }
    }
}
