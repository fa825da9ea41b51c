package com.syremex.keyboard.sdk.network

/**
 * Serializer for [NetworkLoadTosStatus].
 */
public object NetworkLoadTosStatusSerializer : com.syremex.keyboard.sdk.iq.f0<NetworkLoadTosStatus> {
    override val descriptor: com.syremex.keyboard.sdk.gq.g

    init {
        // Element count 1 must match the number of k calls below.
        val serialDescriptorImpl =
            com.syremex.keyboard.sdk.iq.h1(
                "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkLoadTosStatus",
                NetworkLoadTosStatusSerializer,
                1
            )
        // Call order fixes indices: hasAcceptedCurrentTos is index 0 in both deserialize and
        // serialize.
        serialDescriptorImpl.k(
            "hasAcceptedCurrentTos",
            false)
        descriptor = serialDescriptorImpl
    }

    override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = arrayOf()

    override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> =
        arrayOf(com.syremex.keyboard.sdk.iq.g.a)

    override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): NetworkLoadTosStatus {
        val decoder1 = decoder.a(descriptor)
        decoder1.m()
        var flag: Boolean
        flag = true
        // One bit per element that was read
        var bitMask0: Int
        bitMask0 = 0
        var hasAcceptedCurrentTos: Boolean
        // Placeholder used only if element 0 never arrives; bit 0 of bitMask0 stays clear then.
        hasAcceptedCurrentTos = false
        while (flag) {
            val index: Int
            index = decoder1.e(descriptor)
            // -1 ends the loop; any other undeclared index throws with that index.
            when (index) {
                -1 -> flag = false
                0 -> {
                    hasAcceptedCurrentTos = decoder1.E(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                else -> throw com.syremex.keyboard.sdk.eq.o(index)
            }
        }
        decoder1.b(descriptor)
        // Mask is 1 when the field was read and 0 otherwise.
        return NetworkLoadTosStatus(bitMask0, hasAcceptedCurrentTos)
    }

    override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: NetworkLoadTosStatus) {
        val encoder1 = encoder.a(descriptor)
        encoder1.v(descriptor, 0, value.hasAcceptedCurrentTos)
        encoder1.b(descriptor)
        return
    }
}
