/*
 * Converts DataStoreAskSuggestions to and from an encoded form with a single field, text, at index
 * 0. deserialize loops over indices until -1, then builds the value from the last string read;
 * serialize writes text and then calls b(descriptor).
 */
package com.syremex.keyboard.sdk.datastore2

internal object AskSuggestionsSerializer : com.syremex.keyboard.sdk.iq.f0<DataStoreAskSuggestions> {
    /**
     * The 1 passed to h1 matches the one field name listed below it, and text uses index 0 in both
     * deserialize and serialize.
     */
    override val descriptor: com.syremex.keyboard.sdk.gq.g = com.syremex.keyboard.sdk.iq.h1("com.syderix.valratra.core.datastore.DataStoreAskSuggestions", this, 1).apply {
        k("text", false)
    }

    override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = com.syremex.keyboard.sdk.gf.n0.e_2

    override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = arrayOf(com.syremex.keyboard.sdk.iq.t1.a)

    override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): DataStoreAskSuggestions {
        val descriptor: com.syremex.keyboard.sdk.gq.g = this.descriptor
        val compositeDecoder: com.syremex.keyboard.sdk.hq.a = decoder.a(descriptor)
        compositeDecoder.m()
        var text: String? = null
        // Bit 1 marks that text was read. If it never was, text!! below throws.
        var seen = 0
        var decoding = true
        while (decoding) {
            val index = compositeDecoder.e(descriptor)
            // Only -1 ends the loop. If index 0 comes more than once, the newest string replaces
            // the earlier one; any other index throws o(index).
            when (index) {
                -1 -> decoding = false
                0 -> {
                    text = compositeDecoder.r(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw com.syremex.keyboard.sdk.eq.o(index)
            }
        }
        compositeDecoder.b(descriptor)
        return DataStoreAskSuggestions(text!!)
    }

    override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: DataStoreAskSuggestions) {
        val descriptor: com.syremex.keyboard.sdk.gq.g = this.descriptor
        val compositeEncoder: com.syremex.keyboard.sdk.hq.b = encoder.a(descriptor)
        compositeEncoder.g(0, value.text, descriptor)
        compositeEncoder.b(descriptor)
    }
}
