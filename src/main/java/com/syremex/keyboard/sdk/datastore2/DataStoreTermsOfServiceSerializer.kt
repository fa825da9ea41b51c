/*
 * Reads and writes DataStoreTermsOfService as three fields at indices 0 to 2: the strings InApp
 * and Default, and the Int Version. deserialize collects fields by index until the decoder returns
 * -1 and marks each one in bit_mask. serialize writes all three in index order, using a separate
 * call for the integer.
 */
package com.syremex.keyboard.sdk.datastore2

object DataStoreTermsOfServiceSerializer : com.syremex.keyboard.sdk.iq.f0<DataStoreTermsOfService> {
    @JvmField
    val descriptor: com.syremex.keyboard.sdk.iq.h1 =
        com.syremex.keyboard.sdk.iq.h1("com.syderix.valratra.core.datastore.DataStoreTermsOfService", this, 3).apply {
            k("InApp", false)
            k("Default", false)
            k("Version", false)
        }

    override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> =
        arrayOf(com.syremex.keyboard.sdk.iq.t1.a, com.syremex.keyboard.sdk.iq.t1.a, com.syremex.keyboard.sdk.iq.m0.a)

    override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): DataStoreTermsOfService {
        var index = 0
        val composite = decoder.a(descriptor)
        composite.m()
        var flag = true
        var bit_mask = 0
        var inApp: String? = null
        var defaultValue: String? = null
        // This starts at 0 rather than null, so a missing Version stays 0 while its 0x4 bit stays
        // clear. Input with only InApp and Version gives bit_mask 0x5.
        var version = 0
        while (flag) {
            index = composite.e(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> {
                    inApp = composite.r(descriptor, 0)
                    bit_mask = bit_mask or 0x1
                }
                1 -> {
                    defaultValue = composite.r(descriptor, 1)
                    bit_mask = bit_mask or 0x2
                }
                2 -> {
                    version = composite.l(descriptor, 2)
                    bit_mask = bit_mask or 0x4
                } else -> throw com.syremex.keyboard.sdk.eq.o(index)
            }
        }
        composite.b(descriptor)
        return DataStoreTermsOfService(bit_mask, inApp, defaultValue, version)
    }

    override fun getDescriptor(): com.syremex.keyboard.sdk.gq.g = descriptor

    override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: DataStoreTermsOfService) {
        encoder.a(descriptor).let {
            it.g(0, value.inApp, descriptor)
            it.g(1, value.defaultValue, descriptor)
            it.j(2, value.version, descriptor)
            it.b(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = com.syremex.keyboard.sdk.gf.n0.e_2
}
