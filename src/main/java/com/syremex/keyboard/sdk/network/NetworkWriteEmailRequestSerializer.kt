/*
 * Converts a NetworkWriteEmailRequest to and from a five-element structure of user_input,
 * textType, writingTone, textLength and outputLanguage. The k calls list these elements in the
 * order 0 to 4 that both deserialize and serialize use. Every element goes through r in
 * deserialize and g in serialize, and each element has the same entry in childSerializers. Unlike
 * the serializers above that use !!, deserialize passes the bit mask and all five possibly-null
 * locals straight to the constructor, so the mask is what tells it which elements were present.
 */
package com.syremex.keyboard.sdk.network

/**
 * Serializer for [NetworkWriteEmailRequest].
 */
public object NetworkWriteEmailRequestSerializer : com.syremex.keyboard.sdk.iq.f0<NetworkWriteEmailRequest> {
    override val descriptor: com.syremex.keyboard.sdk.gq.g

    init {
        val serialDescriptorImpl =
            com.syremex.keyboard.sdk.iq.h1(
                "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkWriteEmailRequest",
                NetworkWriteEmailRequestSerializer,
                5
            )
        serialDescriptorImpl.k(
            "user_input",
            false)
        serialDescriptorImpl.k(
            "textType",
            false)
        serialDescriptorImpl.k(
            "writingTone",
            false)
        serialDescriptorImpl.k(
            "textLength",
            false)
        serialDescriptorImpl.k(
            "outputLanguage",
            false)
        descriptor = serialDescriptorImpl
    }

    override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = arrayOf()

    override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> =
        arrayOf(
            com.syremex.keyboard.sdk.iq.t1.a,
            com.syremex.keyboard.sdk.iq.t1.a,
            com.syremex.keyboard.sdk.iq.t1.a,
            com.syremex.keyboard.sdk.iq.t1.a,
            com.syremex.keyboard.sdk.iq.t1.a
        )

    override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): NetworkWriteEmailRequest {
        var outputLanguage: String?
        var textLength: String?
        var writingTone: String?
        var textType: String?
        var input: String?
        // One bit per element that was read
        var bitMask0: Int
        val decoder1 = decoder.a(descriptor)
        decoder1.m()
        var flag: Boolean
        flag = true
        bitMask0 = 0
        outputLanguage = null
        textLength = null
        writingTone = null
        textType = null
        input = null
        // Each index sets its own bit: 1, 2, 4, 8 and 16 for elements 0 to 4. All five present
        // gives 31, and an input with only user_input and outputLanguage gives 1 + 16 = 17.
        while (flag) {
            val index: Int
            index = decoder1.e(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> {
                    input = decoder1.r(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    textType = decoder1.r(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    writingTone = decoder1.r(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    textLength = decoder1.r(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    outputLanguage = decoder1.r(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }

                else -> throw com.syremex.keyboard.sdk.eq.o(index)
            }
        }
        decoder1.b(descriptor)
        // Missing elements reach the constructor as null with their bit clear; for mask 17,
        // textType, writingTone and textLength are null.
        return NetworkWriteEmailRequest(bitMask0, input, textType, writingTone, textLength, outputLanguage)
    }

    /**
     * Writes all five fields in the same index order that deserialize uses, so reordering the k
     * calls means changing deserialize, serialize and childSerializers together.
     */
    override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: NetworkWriteEmailRequest) {
        val encoder1 = encoder.a(descriptor)
        encoder1.g(0, value.input, descriptor)
        encoder1.g(1, value.textType, descriptor)
        encoder1.g(2, value.writingTone, descriptor)
        encoder1.g(3, value.textLength, descriptor)
        encoder1.g(4, value.outputLanguage, descriptor)
        encoder1.b(descriptor)
        return
    }
}
