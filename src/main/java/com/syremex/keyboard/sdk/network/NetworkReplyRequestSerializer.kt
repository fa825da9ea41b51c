/*
 * Converts a NetworkReplyRequest to and from a two-element structure in which user_input is
 * element 0 and required, and session_id is element 1 and nullable. The order of the k calls fixes
 * those indices, and deserialize, serialize and childSerializers follow it. deserialize reads
 * elements in any order until index -1, then builds the object with input first and session
 * second, following the constructor's argument order rather than the order in which the locals are
 * declared.
 */
package com.syremex.keyboard.sdk.network

/**
 * Serializer for [NetworkReplyRequest].
 */
public object NetworkReplyRequestSerializer : com.syremex.keyboard.sdk.iq.f0<NetworkReplyRequest> {
    override val descriptor: com.syremex.keyboard.sdk.gq.g

    init {
        val serialDescriptorImpl =
            com.syremex.keyboard.sdk.iq.h1(
                "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkReplyRequest",
                NetworkReplyRequestSerializer,
                2
            )
        serialDescriptorImpl.k(
            "user_input",
            false)
        serialDescriptorImpl.k(
            "session_id",
            false)
        descriptor = serialDescriptorImpl
    }

    override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = arrayOf()

    /**
     * Only the entry for element 1 is wrapped in fq.a.b, matching session being the field that is
     * passed on as nullable.
     */
    override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> =
        arrayOf(
            com.syremex.keyboard.sdk.iq.t1.a,
            com.syremex.keyboard.sdk.fq.a.b(com.syremex.keyboard.sdk.iq.t1.a)
        )

    override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): NetworkReplyRequest {
        val decoder1 = decoder.a(descriptor)
        decoder1.m()
        var session: String?
        var input: String?
        var flag: Boolean
        // One bit per element that was read
        var bitMask0: Int
        flag = true
        bitMask0 = 0
        session = null
        input = null
        // If only user_input arrives, the mask is 1 and session stays null, which is accepted; if
        // only session_id arrives, the mask is 2 and construction fails.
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
                    session = decoder1.x(
                        descriptor,
                        1,
                        com.syremex.keyboard.sdk.iq.t1.a,
                        session
                    ) as String?
                    bitMask0 = bitMask0 or 2
                }

                else -> throw com.syremex.keyboard.sdk.eq.o(index)
            }
        }
        decoder1.b(descriptor)
        // input is still null here if element 0 never arrived, and fails here.
        return NetworkReplyRequest(input!!, session)
    }

    /**
     * Element 0 goes through g, and the nullable element 1 goes through z with a serializer,
     * mirroring the r and x calls in deserialize.
     */
    override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: NetworkReplyRequest) {
        val encoder1 = encoder.a(descriptor)
        encoder1.g(0, value.input, descriptor)
        encoder1.z(descriptor, 1, com.syremex.keyboard.sdk.iq.t1.a, value.session)
        encoder1.b(descriptor)
        return
    }
}
