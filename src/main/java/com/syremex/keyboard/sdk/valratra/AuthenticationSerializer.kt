/*
 * Maps Authentication to and from a structure with one element, otpEnabled at index 0, whose value
 * may be null. deserialize gathers that element in a loop driven by the index from e; it stops at
 * -1 and throws for any index other than 0, then calls b and passes the possibly null value to the
 * Authentication constructor. serialize hands value.otpEnabled to z as element 0 and then calls b,
 * so both directions use the same descriptor and index.
 */
package com.syremex.keyboard.sdk.valratra

object AuthenticationSerializer : com.syremex.keyboard.sdk.iq.f0<Authentication> {
        override val descriptor: com.syremex.keyboard.sdk.gq.g =
                com.syremex.keyboard.sdk.iq.h1("com.syderix.valratra.core.data.model.valratra.Authentication", this, 1)
                        .apply { k("otpEnabled", false) }

        override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> =
                com.syremex.keyboard.sdk.gf.n0.e_2

        /**
         * The array has one entry, matching the single k call above. That entry is g.a passed
         * through fq.a.b, while deserialize and serialize hand g.a to x and z directly.
         */
        override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> {
                return arrayOf(com.syremex.keyboard.sdk.fq.a.b(com.syremex.keyboard.sdk.iq.g.a))
        }

        override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): Authentication {
                var otpEnabled: Boolean? = null
                val desc = descriptor
                val structureDecoder = decoder.a(desc)
                structureDecoder.m()
                var seen = 0
                var read = true
                while (read) {
                        when (val index = structureDecoder.e(desc)) {
                                -1 -> {
                                        read = false
                                }
                                0 -> {
                                        // x receives the value gathered so far as its last
                                        // argument. Its result is cast to Boolean?, so a null
                                        // result stays null, while a non-Boolean result would fail
                                        // the cast with a ClassCastException.
                                        otpEnabled = structureDecoder.x(
                                                desc,
                                                0,
                                                com.syremex.keyboard.sdk.iq.g.a,
                                                otpEnabled
                                        ) as Boolean?
                                        seen = seen or 1
                                }
                                else -> throw com.syremex.keyboard.sdk.eq.o(index)
                        }
                }

                structureDecoder.b(desc)
                // If the field is absent, otpEnabled stays null, which the constructor accepts.
                return Authentication(otpEnabled)
        }

        override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: Authentication) {
                val desc = descriptor
                val write = encoder.a(desc)
                // Element 0 is written on every call, with the value passed as it is even when
                // otpEnabled is null.
                write.z(
                        desc,
                        0,
                        com.syremex.keyboard.sdk.iq.g.a,
                        value.otpEnabled
                )
                write.b(desc)
        }
}
