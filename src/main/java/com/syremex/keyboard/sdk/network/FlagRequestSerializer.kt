/*
 * Converts FlagRequest to and from a structure of three string elements: session_id, reason and
 * details at indices 0, 1 and 2. serialize opens a structure for the descriptor, writes the three
 * properties in index order and closes it. deserialize reads element indices until the decoder
 * returns -1, stores each string in a local for that index, then builds the request. The
 * descriptor order, the index numbers in both methods and the childSerializers array must stay in
 * step, so moving one element means renumbering it everywhere.
 */
package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.descriptors.SerialDescriptor
import com.syremex.keyboard.sdk.encoding.Decoder
import com.syremex.keyboard.sdk.encoding.Encoder
import com.syremex.keyboard.sdk.internal.GeneratedSerializer
import com.syremex.keyboard.sdk.internal.PluginGeneratedSerialDescriptor
import com.syremex.keyboard.sdk.internal.StringSerializer
import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
import com.syremex.keyboard.sdk.serialization.KSerializer
import com.syremex.keyboard.sdk.serialization.UnknownFieldException

object FlagRequestSerializer : GeneratedSerializer<FlagRequest> {
    /**
     * The order of the addElement calls fixes each element's index; serialize, deserialize and
     * childSerializers all rely on it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syderix.valratra.core.network.retrofit.model.valratra.FlagRequest", this, 3).apply {
        addElement("session_id", false)
        addElement("reason", false)
        addElement("details", false)
    }

    override fun serialize(encoder: Encoder, value: FlagRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.g(0, value.sessionId, desc)
        output.g(1, value.reason, desc)
        output.g(2, value.details, desc)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): FlagRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Each decoded element sets bit 1 shl index, so reading all three gives 1 or 2 or 4 = 7.
        var count = 0
        var sessionId: String? = null
        var reason: String? = null
        var details: String? = null
        input.decodeSequentially()
        var inLoop = true
        while (inLoop) {
            // -1 ends the loop, and any index other than 0 to 2 throws UnknownFieldException. If
            // an index repeats, its local is overwritten, so the last value read wins.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> inLoop = false
                0 -> {
                    sessionId = input.decodeStringElement(desc, 0)
                    count = count or 1
                }
                1 -> {
                    reason = input.decodeStringElement(desc, 1)
                    count = count or 2
                }
                2 -> {
                    details = input.decodeStringElement(desc, 2)
                    count = count or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // An element that never arrived leaves its local null, so the !! throws instead of
        // building a partly filled request.
        return FlagRequest(sessionId!!, reason!!, details!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Has one StringSerializer per element, in descriptor order.
        return arrayOf(StringSerializer, StringSerializer, StringSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // FlagRequest has no type parameters, so no type-parameter serializers are returned.
        return ServiceLoaderUtil.emptySerializers
    }
}
