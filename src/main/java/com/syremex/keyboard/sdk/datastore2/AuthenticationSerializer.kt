/*
 * Converts DataStoreAuthentication to and from an encoded form with one nullable field,
 * OTPEnabled, at index 0. Unlike the text serializer, this field is read and written through x and
 * z with iq.g.a passed in. A missing field is allowed: deserialize then passes null to the
 * constructor.
 */
package com.syremex.keyboard.sdk.datastore2

internal object AuthenticationSerializer : com.syremex.keyboard.sdk.iq.f0<DataStoreAuthentication> {
    override val descriptor: com.syremex.keyboard.sdk.gq.g = com.syremex.keyboard.sdk.iq.h1("com.syderix.valratra.core.datastore.DataStoreAuthentication", this, 1).apply {
        k("OTPEnabled", false)
    }

    override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = com.syremex.keyboard.sdk.gf.n0.e_2

    override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = arrayOf(com.syremex.keyboard.sdk.fq.a.b(com.syremex.keyboard.sdk.iq.g.a))

    override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): DataStoreAuthentication {
        val descriptor: com.syremex.keyboard.sdk.gq.g = this.descriptor
        val compositeDecoder: com.syremex.keyboard.sdk.hq.a = decoder.a(descriptor)
        compositeDecoder.m()
        var otpEnabled: Boolean? = null
        var seen = 0
        var decoding = true
        while (decoding) {
            val index = compositeDecoder.e(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // The current value of otpEnabled is passed along with each read, so a
                    // repeated index 0 hands x the earlier result.
                    otpEnabled = compositeDecoder.x(descriptor, 0, com.syremex.keyboard.sdk.iq.g.a, otpEnabled)
                    seen = seen or 1
                }
                else -> throw com.syremex.keyboard.sdk.eq.o(index)
            }
        }
        compositeDecoder.b(descriptor)
        // There is no !! here, so if index 0 never appeared, otpEnabled is still null and the
        // value is built with null.
        return DataStoreAuthentication(otpEnabled)
    }

    override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: DataStoreAuthentication) {
        val descriptor: com.syremex.keyboard.sdk.gq.g = this.descriptor
        val compositeEncoder: com.syremex.keyboard.sdk.hq.b = encoder.a(descriptor)
        compositeEncoder.z(descriptor, 0, com.syremex.keyboard.sdk.iq.g.a, value.otpEnabled)
        compositeEncoder.b(descriptor)
    }
}
