/*
 * Converts NetworkToneChangeCategories to and from a structure of two required string elements,
 * name and type. The decoder supplies element indices in any order. Each string read sets its bit
 * in a mask, -1 ends the loop, and after endStructure both bits must be set before the object is
 * built. Encoding always emits name at index 0 and type at index 1. Element indices are shared by
 * descriptor, childSerializers, deserialize and serialize, so reordering one requires reordering
 * all.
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
object NetworkToneChangeCategoriesSerializer : GeneratedSerializer<NetworkToneChangeCategories> {

    /**
     * Entries follow descriptor order and serve as the serializers for name and type.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    /**
     * The two elements are declared non-optional, and 2 is the element count, which must match the
     * addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkToneChangeCategories", this, 2).also {
        it.addElement("name", false)
        it.addElement("type", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): NetworkToneChangeCategories {
        val descriptor = descriptor
        val structDecoder = decoder.beginStructure(descriptor)
        // Bit 0 records name and bit 1 records type. A complete input leaves the mask at 3.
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
                    // Reading type sets bit 1. Input with type but no name leaves the mask at 2.
                    local1 = structDecoder.decodeStringElement(descriptor, index)
                    bitMask0 = bitMask0 or (0x00000001 shl index)
                }
                -1 -> {
                    p = false
                }
                else -> {
                    // Indices outside 0, 1 and -1 are rejected with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // Both fields are required
        if ((bitMask0 and 3) != 3) {
            // Example: mask 2 and 3 is 2, so this throws and reports name as missing.
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        // The non-null assertions hold because the mask check passed only after both strings were
        // decoded.
        return NetworkToneChangeCategories(name = local0!!, type = local1!!)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: NetworkToneChangeCategories) {
        val descriptor = descriptor
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeStringElement(descriptor, 0, value.name)
        structEncoder.encodeStringElement(descriptor, 1, value.type)
        structEncoder.endStructure(descriptor)
    }
}
