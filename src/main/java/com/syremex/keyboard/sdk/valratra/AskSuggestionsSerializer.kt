/*
 * Converts AskSuggestions to and from a structure with one element, text at index 0, registered
 * through k. deserialize gets a structure object from decoder.a, calls m, asks e for indices until
 * it returns -1, takes text from r at index 0, calls b and then builds the object. serialize
 * follows the same shape: it gets an object from encoder.a, passes text to g as element 0 and
 * calls b.
 */
package com.syremex.keyboard.sdk.valratra

object AskSuggestionsSerializer : com.syremex.keyboard.sdk.iq.f0<AskSuggestions> {
        override val descriptor: com.syremex.keyboard.sdk.gq.g =
                com.syremex.keyboard.sdk.iq.h1(
                                "com.syderix.valratra.core.data.model.valratra.AskSuggestions",
                                this,
                                1
                        )
                        .apply { k("text", false) }

        override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> =
                com.syremex.keyboard.sdk.gf.n0.e_2

        override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> {
                return arrayOf(com.syremex.keyboard.sdk.iq.t1.a)
        }

        override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): AskSuggestions {
                var text: String? = null
                val desc = descriptor
                val structureDecoder = decoder.a(desc)
                structureDecoder.m()
                var seen = 0
                var read = true
                while (read) {
                        // Each pass handles one index: -1 ends the loop and 0 stores text, so a
                        // second 0 overwrites the first and the last value wins. Any other value,
                        // for example 1, throws o with that index.
                        when (val index = structureDecoder.e(desc)) {
                                -1 -> read = false
                                // Bit 1 of seen records that text was read.
                                0 ->
                                        text =
                                                structureDecoder
                                                        .r(desc, 0)
                                                        .also { seen = seen or 1 }
                                else -> throw com.syremex.keyboard.sdk.eq.o(index)
                        }
                }
                structureDecoder.b(desc)
                // text is required, so if it never appears it stays null and fails here.
                return AskSuggestions(text!!)
        }

        /**
         * Only element 0 is written, so the output carries text and nothing else; b is called on
         * the same object after g returns.
         */
        override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: AskSuggestions) {
                val desc = descriptor
                val write = encoder.a(desc)
                write.g(
                        0,
                        value.text,
                        desc
                )
                write.b(desc)
        }
}
