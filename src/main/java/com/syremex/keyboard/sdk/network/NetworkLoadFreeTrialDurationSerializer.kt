/*
 * Converts NetworkLoadFreeTrialDuration to and from a two-element structure made of an Int named
 * seconds and a String named readable. The descriptor marks both elements required, and
 * childSerializers lists their serializers in index order. deserialize gathers elements by index
 * into locals and sets one mask bit per element, then throws if either bit is missing. serialize
 * writes the Int at index 0 and the String at index 1, mirroring that order.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NetworkLoadFreeTrialDurationSerializer : GeneratedSerializer<NetworkLoadFreeTrialDuration> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkLoadFreeTrialDuration",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        // Index 0 is the Int and index 1 the String, matching childSerializers and the encode
        // calls below.
        addElement("seconds", false)
        addElement("readable", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): NetworkLoadFreeTrialDuration {

        var seenFields = 0
        // This starts at 0 only because an Int cannot be null. The mask, not this value, shows
        // whether seconds was read, so a decoded 0 and a missing element are told apart.
        var seconds = 0
        var readable: String? = null

        decoder.beginStructure(descriptor).apply {
            decodeSequentially()
            do {
                when (val index: Int = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        seconds = decodeIntElement(descriptor, index)
                        // Bit 1 records seconds and bit 2 records readable; for example, an input
                        // carrying only readable leaves the mask at 2.
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        val _readable = decodeStringElement(descriptor, index)
                        readable = _readable
                        seenFields = seenFields or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true)
            endStructure(descriptor)
        }

        // Both elements are required
        if ((seenFields and 3) != 3) {
            // With mask 2, 2 and 3 gives 2, so this throws and names the missing seconds element.
            throwMissingFieldException(seenFields, 3, descriptor)
        }

        // readable is non-null here because bit 2 was required above, and seconds holds a decoded
        // value, not its starting 0.
        return NetworkLoadFreeTrialDuration(seconds, readable!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: NetworkLoadFreeTrialDuration
    ) {

        with(value) {
            encoder.beginStructure(descriptor).apply {
                encodeIntElement(descriptor, 0, seconds)
                encodeStringElement(descriptor, 1, readable)
            }.endStructure(descriptor)
        }
    }

}
