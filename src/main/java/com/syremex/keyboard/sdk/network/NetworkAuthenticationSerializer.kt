/*
 * Converts NetworkAuthentication to and from a structure with the single key OTPEnabled, whose
 * value can come back as null. deserialize loops over element indices from the decoder until -1
 * and keeps the value taken at index 0. It then builds the object from that value. serialize hands
 * otpEnabled to z at index 0 on every call.
 */
package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.b
import com.syremex.keyboard.sdk.eq.o
import com.syremex.keyboard.sdk.serialization.a
import com.syremex.keyboard.sdk.proto.n0
import com.syremex.keyboard.sdk.encoding2.c
import com.syremex.keyboard.sdk.encoding2.d
import com.syremex.keyboard.sdk.iq.f0
import com.syremex.keyboard.sdk.iq.g
import com.syremex.keyboard.sdk.iq.h1

internal object NetworkAuthenticationSerializer : f0 {

    /**
     * One key is listed, so it is element index 0, the index used by both deserialize and
     * serialize.
     */
    override val descriptor: com.syremex.keyboard.sdk.gq.g =
        h1("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkAuthentication", this, 1).apply {
            k("OTPEnabled", false)
        }

    override fun childSerializers(): Array<b> = arrayOf(
        a.b(g.a)
    )

    override fun deserialize(decoder: c): NetworkAuthentication {
        val dec = decoder.a(descriptor)

        var flag = true
        var index = 0
        // If the key never appears, OTPEnabled stays null and index stays 0.
        var OTPEnabled: Boolean? = null

        dec.m();
        while (flag) {
            when (val element = dec.e(descriptor)) {
                -1 -> flag = false
                0 -> {
                    // The value held so far is passed as the last argument, and the result is cast
                    // to Boolean?, so a null result is kept.
                    OTPEnabled = dec.x(descriptor, 0, g.a, OTPEnabled) as Boolean?
                    index = index or 1
                }

                else -> throw o(element)
            }
        }
        dec.b(descriptor)

        return NetworkAuthentication(
            OTPEnabled
        )
    }

    override fun serialize(encoder: d, value: Any) {
        val value: NetworkAuthentication = value as NetworkAuthentication
        var struct = encoder.a(descriptor);
        struct.z(descriptor, 0, g.a, value.otpEnabled)
        struct.b(descriptor)
    }


    override fun typeParametersSerializers(): Array<b> {
        return n0.e_2
    }

}
