/*
 * Converts NetworkTextPreferences to and from four list elements: textType, textLength,
 * writingTone and outputLanguage. Each is handled by the serializer at the same index in
 * NetworkTextPreferences.serializers. Unlike the other serializers here, deserialize does not
 * require every element. It passes the count bitmask of elements actually read, along with
 * possibly null lists, to the NetworkTextPreferences constructor. The table order, the descriptor
 * order and the indices in all three methods must match.
 */
package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.descriptors.SerialDescriptor
import com.syremex.keyboard.sdk.encoding.Decoder
import com.syremex.keyboard.sdk.encoding.Encoder
import com.syremex.keyboard.sdk.internal.GeneratedSerializer
import com.syremex.keyboard.sdk.internal.PluginGeneratedSerialDescriptor
import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
import com.syremex.keyboard.sdk.serialization.KSerializer
import com.syremex.keyboard.sdk.serialization.UnknownFieldException

@Suppress("UNCHECKED_CAST")
object NetworkTextPreferencesSerializer : GeneratedSerializer<NetworkTextPreferences> {
    /**
     * The position of each addElement call gives the index, from 0 to 3, that selects both the
     * table slot and the local.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkTextPreferences", this, 4).apply {
        addElement("textType", false)
        addElement("textLength", false)
        addElement("writingTone", false)
        addElement("outputLanguage", false)
    }

    override fun serialize(encoder: Encoder, value: NetworkTextPreferences) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Slot i of this table encodes element i. Each slot is cast to KSerializer<Any?> so it can
        // take the list property.
        val typeParams = NetworkTextPreferences.serializers

        output.encodeSerializableElement(desc, 0, typeParams[0] as KSerializer<Any?>, value.textType)
        output.encodeSerializableElement(desc, 1, typeParams[1] as KSerializer<Any?>, value.textLength)
        output.encodeSerializableElement(desc, 2, typeParams[2] as KSerializer<Any?>, value.writingTone)
        output.encodeSerializableElement(desc, 3, typeParams[3] as KSerializer<Any?>, value.outputLanguage)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): NetworkTextPreferences {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val typeParams = NetworkTextPreferences.serializers
        // Each element read sets bit 1 shl index. For example, reading only textType and
        // writingTone gives 1 or 4 = 5, and textLength and outputLanguage stay null.
        var count = 0
        var textType: List<*>? = null
        var textLength: List<*>? = null
        var writingTone: List<*>? = null
        var outputLanguage: List<*>? = null
        input.decodeSequentially()
        var inLoop = true
        while (inLoop) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> inLoop = false
                0 -> {
                    // The decoded value is cast to non-null List<*>, so a null result from the
                    // decoder throws here.
                    textType = input.decodeSerializableElement(desc, 0, typeParams[0], textType) as List<*>
                    count = count or 1
                }
                1 -> {
                    textLength = input.decodeSerializableElement(desc, 1, typeParams[1], textLength) as List<*>
                    count = count or 2
                }
                2 -> {
                    writingTone = input.decodeSerializableElement(desc, 2, typeParams[2], writingTone) as List<*>
                    count = count or 4
                }
                3 -> {
                    outputLanguage = input.decodeSerializableElement(desc, 3, typeParams[3], outputLanguage) as List<*>
                    count = count or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // The count is passed first, together with the four locals. Any element that never arrived
        // is passed as null, and its bit in count is clear.
        return NetworkTextPreferences(count, textType, textLength, writingTone, outputLanguage)
    }

    /**
     * The table entries are returned as they are, without .nullable, matching the non-nullable
     * encode calls in serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeParams = NetworkTextPreferences.serializers
        return arrayOf(
            typeParams[0],
            typeParams[1],
            typeParams[2],
            typeParams[3]
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // NetworkTextPreferences has no type parameters, so no type-parameter serializers are
        // returned.
        return ServiceLoaderUtil.emptySerializers
    }
}
