/*
 * Converts a NetworkImprove to and from a three-element structure: value (nullable), type
 * (required) and meta (nullable, handled through NetworkImproveMetaSerializer). The k calls in
 * init list the elements in the order 0, 1 and 2, and deserialize, serialize and childSerializers
 * all follow that order. deserialize takes elements as they come until index -1 and then builds
 * the object, and only type has to be present.
 */
package com.syremex.keyboard.sdk.network

/**
 * Serializer for [NetworkImprove].
 */
public object NetworkImproveSerializer : com.syremex.keyboard.sdk.iq.f0<NetworkImprove> {
    override val descriptor: com.syremex.keyboard.sdk.gq.g

    init {
        val serialDescriptorImpl =
            com.syremex.keyboard.sdk.iq.h1(
                "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkImprove",
                NetworkImproveSerializer,
                3
            )
        serialDescriptorImpl.k(
            "value",
            false)
        serialDescriptorImpl.k(
            "type",
            false)
        serialDescriptorImpl.k(
            "meta",
            false)
        descriptor = serialDescriptorImpl
    }

    override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = arrayOf()

    /**
     * Entries for elements 0 and 2 are wrapped in fq.a.b, matching the two fields that deserialize
     * passes on without !!; element 1 is not wrapped.
     */
    override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> =
        arrayOf(
            com.syremex.keyboard.sdk.fq.a.b(com.syremex.keyboard.sdk.iq.t1.a),
            com.syremex.keyboard.sdk.iq.t1.a,
            com.syremex.keyboard.sdk.fq.a.b(NetworkImproveMetaSerializer)
        )

    override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): NetworkImprove {
        var meta: NetworkImproveMeta?
        var type: String?
        var value: String?
        // One bit per element that was read
        var bitMask0: Int
        val decoder1 = decoder.a(descriptor)
        decoder1.m()
        var flag: Boolean
        flag = true
        bitMask0 = 0
        value = null
        type = null
        meta = null
        // Example: if value and type arrive but meta does not, the mask ends at 1 or 2 = 3, meta
        // stays null, and the object is still built.
        while (flag) {
            val index: Int
            index = decoder1.e(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> {
                    // The nullable elements go through x with their serializer and their current
                    // local, while the required type goes through r.
                    value = decoder1.x(
                        descriptor,
                        0,
                        com.syremex.keyboard.sdk.iq.t1.a,
                        value
                    ) as String?
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    type = decoder1.r(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    meta = decoder1.x(
                        descriptor,
                        2,
                        NetworkImproveMetaSerializer,
                        meta
                    ) as NetworkImproveMeta?
                    bitMask0 = bitMask0 or 4
                }

                else -> throw com.syremex.keyboard.sdk.eq.o(index)
            }
        }
        decoder1.b(descriptor)
        // type is still null if element 1 was absent, and fails here; value and meta may be null.
        return NetworkImprove(value, type!!, meta)
    }

    /**
     * The nullable fields go through z with their serializer and type goes through g, in index
     * order 0, 1, 2, which mirrors the x and r calls in deserialize.
     */
    override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: NetworkImprove) {
        val encoder1 = encoder.a(descriptor)
        encoder1.z(descriptor, 0, com.syremex.keyboard.sdk.iq.t1.a, value.value)
        encoder1.g(1, value.type, descriptor)
        encoder1.z(
            descriptor,
            2,
            NetworkImproveMetaSerializer,
            value.meta
        )
        encoder1.b(descriptor)
        return
    }
}
