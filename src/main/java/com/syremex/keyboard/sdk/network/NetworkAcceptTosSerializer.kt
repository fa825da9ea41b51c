/*
 * Converts NetworkAcceptTos to and from a structure with a single required string element,
 * message. deserialize reads element indices until the decoder reports -1, keeps the string and
 * marks it in a bit mask, then checks that mask after endStructure before building the object.
 * serialize writes the same element at index 0 between beginStructure and endStructure, so both
 * directions depend on the element order fixed in descriptor.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object NetworkAcceptTosSerializer : GeneratedSerializer<NetworkAcceptTos> {

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    /**
     * "message" is the key used on the wire. Index 0 here must match the index that deserialize
     * and serialize use, and false marks the element as non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkAcceptTos", this, 1).also {
        it.addElement("message", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): NetworkAcceptTos {
        val descriptor = descriptor
        val structDecoder = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read. With one element only bit 0 matters, so a
        // complete input leaves the mask at 1.
        var bitMask0 = 0
        var local0: String? = null
        structDecoder.decodeSequentially()
        var p: Boolean = true
        while (p) {
            val index = structDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    local0 = structDecoder.decodeStringElement(descriptor, index)
                    bitMask0 = bitMask0 or (0x00000001 shl index)
                }
                -1 -> {
                    p = false
                }
                else -> {
                    // Any index other than 0 or -1 (end of structure) fails the whole decode
                    // instead of being skipped.
                    throw UnknownFieldException(index)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // The only field is required
        if ((bitMask0 and 1) != 1) {
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        // The non-null assertion cannot fail here, because the mask check above guarantees local0
        // was assigned.
        return NetworkAcceptTos(message = local0!!)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: NetworkAcceptTos) {
        val descriptor = descriptor
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeStringElement(descriptor, 0, value.message)
        structEncoder.endStructure(descriptor)
    }
}
