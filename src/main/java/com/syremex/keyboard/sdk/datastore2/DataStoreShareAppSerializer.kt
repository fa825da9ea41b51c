/*
 * Reads and writes DataStoreShareApp as four string fields, indexed 0 to 3 in the order Default,
 * InApp, Message, Title. deserialize pulls indices from the decoder until -1, so fields may arrive
 * in any order, and records each field it reads as a bit in bit_mask. serialize always writes all
 * four fields in index order.
 */
package com.syremex.keyboard.sdk.datastore2

object DataStoreShareAppSerializer : com.syremex.keyboard.sdk.iq.f0<DataStoreShareApp> {
    @JvmField
    val descriptor: com.syremex.keyboard.sdk.iq.h1 =
        com.syremex.keyboard.sdk.iq.h1("com.syderix.valratra.core.datastore.DataStoreShareApp", this, 4).apply {
            k("Default", false)
            k("InApp", false)
            k("Message", false)
            k("Title", false)
        }

    override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = arrayOf(
        com.syremex.keyboard.sdk.iq.t1.a,
        com.syremex.keyboard.sdk.iq.t1.a,
        com.syremex.keyboard.sdk.iq.t1.a,
        com.syremex.keyboard.sdk.iq.t1.a
    )

    override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): DataStoreShareApp {
        var index = 0
        val composite = decoder.a(descriptor)
        composite.m()
        var flag = true
        var bit_mask = 0
        var defaultValue: String? = null
        var inApp: String? = null
        var message: String? = null
        var title: String? = null
        while (flag) {
            index = composite.e(descriptor)
            // Each index sets its own bit: 0x1, 0x2, 0x4 or 0x8. Input holding only InApp and
            // Title gives 0x2 or 0x8 = 0xA, and defaultValue and message stay null. Any index
            // outside 0 to 3 throws.
            when (index) {
                -1 -> flag = false
                0 -> {
                    defaultValue = composite.r(descriptor, 0)
                    bit_mask = bit_mask or 0x1
                }
                1 -> {
                    inApp = composite.r(descriptor, 1)
                    bit_mask = bit_mask or 0x2
                }
                2 -> {
                    message = composite.r(descriptor, 2)
                    bit_mask = bit_mask or 0x4
                }
                3 -> {
                    title = composite.r(descriptor, 3)
                    bit_mask = bit_mask or 0x8
                } else -> throw com.syremex.keyboard.sdk.eq.o(index)
            }
        }
        // This call runs once, after the loop ends and before the result object is built.
        composite.b(descriptor)
        return DataStoreShareApp(bit_mask, defaultValue, inApp, message, title)
    }

    override fun getDescriptor(): com.syremex.keyboard.sdk.gq.g = descriptor

    override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: DataStoreShareApp) {
        encoder.a(descriptor).let {
            it.g(0, value.defaultValue, descriptor)
            it.g(1, value.inApp, descriptor)
            it.g(2, value.message, descriptor)
            it.g(3, value.title, descriptor)
            it.b(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = com.syremex.keyboard.sdk.gf.n0.e_2
}
