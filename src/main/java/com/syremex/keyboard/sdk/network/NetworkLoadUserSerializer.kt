/*
 * Converts a NetworkLoadUser to and from a two-element structure: a required hashedId and a
 * required nested tosStatus, which is delegated to NetworkLoadTosStatusSerializer in both
 * directions. The k calls in init put the elements in the order 0 and 1, and deserialize and
 * serialize use those indices. deserialize collects elements in any order until index -1 and needs
 * both of them before it can build the result.
 */
package com.syremex.keyboard.sdk.network

/**
 * Serializer for [NetworkLoadUser].
 */
public object NetworkLoadUserSerializer : com.syremex.keyboard.sdk.iq.f0<NetworkLoadUser> {
    override val descriptor: com.syremex.keyboard.sdk.gq.g

    init {
        val serialDescriptorImpl =
            com.syremex.keyboard.sdk.iq.h1(
                "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkLoadUser",
                NetworkLoadUserSerializer,
                2
            )
        serialDescriptorImpl.k(
            "hashedId",
            false)
        serialDescriptorImpl.k(
            "tosStatus",
            false)
        descriptor = serialDescriptorImpl
    }

    override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = arrayOf()

    override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> =
        arrayOf(com.syremex.keyboard.sdk.iq.t1.a, NetworkLoadTosStatusSerializer)

    override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): NetworkLoadUser {
        var hashedId: String?
        var tosStatus: NetworkLoadTosStatus?
        // One bit per element that was read
        var bitMask0: Int
        val decoder1 = decoder.a(descriptor)
        decoder1.m()
        var flag: Boolean
        flag = true
        bitMask0 = 0
        hashedId = null
        tosStatus = null
        // A repeated hashedId element overwrites the earlier one; mask bit 1 marks hashedId and
        // bit 2 marks tosStatus.
        while (flag) {
            val index: Int
            index = decoder1.e(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> {
                    hashedId = decoder1.r(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    // The nested structure goes through NetworkLoadTosStatusSerializer, with the
                    // previous tosStatus passed as the last argument, and the result is cast to
                    // the non-null type.
                    tosStatus = decoder1.z(
                        descriptor,
                        1,
                        NetworkLoadTosStatusSerializer,
                        tosStatus
                    ) as NetworkLoadTosStatus
                    bitMask0 = bitMask0 or 2
                }

                else -> throw com.syremex.keyboard.sdk.eq.o(index)
            }
        }
        decoder1.b(descriptor)
        // hashedId or tosStatus stays null if its element never arrived, and fails here.
        return NetworkLoadUser(hashedId!!, tosStatus!!)
    }

    /**
     * hashedId goes through g as element 0, and tosStatus goes through s as element 1 with
     * NetworkLoadTosStatusSerializer, so that serializer writes the nested flag.
     */
    override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: NetworkLoadUser) {
        val encoder1 = encoder.a(descriptor)
        encoder1.g(0, value.hashedId, descriptor)
        encoder1.s(
            descriptor,
            1,
            NetworkLoadTosStatusSerializer,
            value.tosStatus
        )
        encoder1.b(descriptor)
        return
    }
}
