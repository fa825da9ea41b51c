/*
 * Reads and writes DataStorePrivacyPolicy as two string fields: InApp at index 0 and Default at
 * index 1. deserialize keeps asking the decoder for the next index until it returns -1, filling
 * one local variable per index. serialize writes both values in index order.
 */
package com.syremex.keyboard.sdk.datastore2

object DataStorePrivacyPolicySerializer : com.syremex.keyboard.sdk.iq.f0<DataStorePrivacyPolicy> {
    @JvmField
    val descriptor: com.syremex.keyboard.sdk.iq.h1 =
        com.syremex.keyboard.sdk.iq.h1("com.syderix.valratra.core.datastore.DataStorePrivacyPolicy", this, 2).apply {
            k("InApp", false)
            k("Default", false)
        }

    override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> =
        arrayOf(com.syremex.keyboard.sdk.iq.t1.a, com.syremex.keyboard.sdk.iq.t1.a)

    override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): DataStorePrivacyPolicy {
        var index = 0
        val composite = decoder.a(descriptor)
        composite.m()
        var flag = true
        var bit_mask = 0
        var inApp: String? = null
        var defaultValue: String? = null
        while (flag) {
            index = composite.e(descriptor)
            // Any index other than -1, 0 or 1 throws, so unknown fields are rejected rather than
            // skipped. For input with only Default, bit_mask ends as 0x2 and inApp stays null.
            when (index) {
                -1 -> flag = false
                0 -> {
                    inApp = composite.r(descriptor, 0)
                    bit_mask = bit_mask or 0x1
                }
                1 -> {
                    defaultValue = composite.r(descriptor, 1)
                    bit_mask = bit_mask or 0x2
                } else -> throw com.syremex.keyboard.sdk.eq.o(index)
            }
        }
        composite.b(descriptor)
        return DataStorePrivacyPolicy(bit_mask, inApp, defaultValue)
    }

    override fun getDescriptor(): com.syremex.keyboard.sdk.gq.g = descriptor

    override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: DataStorePrivacyPolicy) {
        encoder.a(descriptor).let {
            it.g(0, value.inApp, descriptor)
            it.g(1, value.defaultValue, descriptor)
            it.b(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = com.syremex.keyboard.sdk.gf.n0.e_2
}
