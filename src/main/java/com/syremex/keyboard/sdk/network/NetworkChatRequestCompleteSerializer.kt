/*
 * Converts a NetworkChatRequestComplete to and from a two-element structure named session_id and
 * user_input, both required. The init block builds the descriptor once, and deserialize and
 * serialize then address elements by index, so session is index 0 and input is index 1 in both
 * directions. deserialize loops until it sees index -1, filling locals in whatever order the
 * elements arrive.
 */
package com.syremex.keyboard.sdk.network

/**
 * Serializer for [NetworkChatRequestComplete].
 */
public object NetworkChatRequestCompleteSerializer : com.syremex.keyboard.sdk.iq.f0<NetworkChatRequestComplete> {
    override val descriptor: com.syremex.keyboard.sdk.gq.g

    /**
     * descriptor has no initializer, so it must be set here before any method uses it; the k calls
     * list the elements in the index order 0 and 1 that the other methods rely on.
     */
    init {
        val serialDescriptorImpl =
            com.syremex.keyboard.sdk.iq.h1(
                "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkChatRequest.NetworkChatRequestComplete",
                NetworkChatRequestCompleteSerializer,
                2
            )
        serialDescriptorImpl.k(
            "session_id",
            false)
        serialDescriptorImpl.k(
            "user_input",
            false)
        descriptor = serialDescriptorImpl
    }

    override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = arrayOf()

    override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> =
        arrayOf(com.syremex.keyboard.sdk.iq.t1.a, com.syremex.keyboard.sdk.iq.t1.a)

    override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): NetworkChatRequestComplete {
        var session: String?
        var input: String?
        // One bit per element that was read
        var bitMask0: Int
        val decoder1 = decoder.a(descriptor)
        decoder1.m()
        var flag: Boolean
        flag = true
        bitMask0 = 0
        input = null
        session = null
        // Elements may arrive in any order, and a repeated index simply overwrites the local with
        // the later value.
        while (flag) {
            val index: Int
            index = decoder1.e(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> {
                    session = decoder1.r(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    input = decoder1.r(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                else -> throw com.syremex.keyboard.sdk.eq.o(index)
            }
        }
        decoder1.b(descriptor)
        // Both read gives mask 3; a field never read stays null and fails here.
        return NetworkChatRequestComplete(session!!, input!!)
    }

    /**
     * Writes element 0 and then element 1 between the a and b calls on the same descriptor, in the
     * same index order that deserialize expects.
     */
    override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: NetworkChatRequestComplete) {
        val encoder1 = encoder.a(descriptor)
        encoder1.g(0, value.session, descriptor)
        encoder1.g(1, value.input, descriptor)
        encoder1.b(descriptor)
        return
    }
}
