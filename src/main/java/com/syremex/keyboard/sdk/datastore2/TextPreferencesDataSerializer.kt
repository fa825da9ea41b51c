/*
 * Converts DataStoreTextPreferencesData to and from an encoded form with two string fields, name
 * at index 0 and type at index 1. deserialize accepts the indices in any order until -1, keeping
 * the last string seen for each index, and then builds the value. serialize always writes name
 * first, then type, and then calls b(descriptor).
 */
package com.syremex.keyboard.sdk.datastore2

internal object TextPreferencesDataSerializer : com.syremex.keyboard.sdk.iq.f0<DataStoreTextPreferencesData> {
    /**
     * The 2 passed to h1 matches the two names listed, and both methods use the indices in the
     * same order: name is 0 and type is 1.
     */
    override val descriptor: com.syremex.keyboard.sdk.gq.g = com.syremex.keyboard.sdk.iq.h1("com.syderix.valratra.core.datastore.DataStoreTextPreferencesData", this, 2).apply {
        k("name", false)
        k("type", false)
    }

    override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = com.syremex.keyboard.sdk.gf.n0.e_2

    override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = arrayOf(com.syremex.keyboard.sdk.iq.t1.a, com.syremex.keyboard.sdk.iq.t1.a)

    override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): DataStoreTextPreferencesData {
        val descriptor: com.syremex.keyboard.sdk.gq.g = this.descriptor
        val compositeDecoder: com.syremex.keyboard.sdk.hq.a = decoder.a(descriptor)
        compositeDecoder.m()
        var name: String? = null
        var type: String? = null
        // Bits 1 and 2 mark name and type as read; for example, it is 1 when only name was
        // present. A field never read stays null and fails at its !! below.
        var seen = 0
        var decoding = true
        while (decoding) {
            val index = compositeDecoder.e(descriptor)
            // Only -1 ends the loop. An index of 2 or more, or any other value, throws o(index)
            // before either field is checked for null.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    name = compositeDecoder.r(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    type = compositeDecoder.r(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw com.syremex.keyboard.sdk.eq.o(index)
            }
        }
        compositeDecoder.b(descriptor)
        // For example, input holding only name ends the loop and calls b, and only then throws at
        // type!!.
        return DataStoreTextPreferencesData(name!!, type!!)
    }

    override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: DataStoreTextPreferencesData) {
        val descriptor: com.syremex.keyboard.sdk.gq.g = this.descriptor
        val compositeEncoder: com.syremex.keyboard.sdk.hq.b = encoder.a(descriptor)
        compositeEncoder.g(0, value.name, descriptor)
        compositeEncoder.g(1, value.type, descriptor)
        compositeEncoder.b(descriptor)
    }
}
