/*
 * Converts NetworkTextPreferencesData to and from a structure of two required string elements,
 * name and type. Decoding accepts the elements in any order, records each in a bit mask, stops
 * when the decoder returns -1, and verifies both bits after closing the structure. Only then does
 * it construct the object. Encoding writes name then type under the same indices that the
 * descriptor and the decode branches use. Adding a field means changing the element count,
 * childSerializers, both loops and the required mask together.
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
object NetworkTextPreferencesDataSerializer : GeneratedSerializer<NetworkTextPreferencesData> {

    /**
     * One StringSerializer per element, in descriptor order: name at 0 and type at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    /**
     * The count 2 must match the two addElement calls. Both elements are non-optional, so neither
     * may be left out of the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkTextPreferencesData", this, 2).also {
        it.addElement("name", false)
        it.addElement("type", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): NetworkTextPreferencesData {
        val descriptor = descriptor
        val structDecoder = decoder.beginStructure(descriptor)
        // Bit 0 marks name and bit 1 marks type. The mask must reach 3 for decoding to succeed.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        structDecoder.decodeSequentially()
        var p: Boolean = true
        while (p) {
            val index = structDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    local0 = structDecoder.decodeStringElement(descriptor, index)
                    bitMask0 = bitMask0 or (0x00000001 shl index)
                }
                1 -> {
                    // Type sets bit 1. Example: an input with only type yields mask 2, which fails
                    // the check below.
                    local1 = structDecoder.decodeStringElement(descriptor, index)
                    bitMask0 = bitMask0 or (0x00000001 shl index)
                }
                -1 -> {
                    p = false
                }
                else -> {
                    // An index other than 0, 1 or -1 stops decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // Both fields are required
        if ((bitMask0 and 3) != 3) {
            // Example: mask 1 (name only) and 3 is 1, not 3, so this throws and reports type as
            // missing.
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        // Both assertions are covered by the mask check, which confirmed each local was assigned.
        return NetworkTextPreferencesData(name = local0!!, type = local1!!)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: NetworkTextPreferencesData) {
        val descriptor = descriptor
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeStringElement(descriptor, 0, value.name)
        structEncoder.encodeStringElement(descriptor, 1, value.type)
        structEncoder.endStructure(descriptor)
    }
}
