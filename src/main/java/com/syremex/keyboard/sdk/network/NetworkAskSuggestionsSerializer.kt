/*
 * Turns NetworkAskSuggestions into a one-element structure holding its text string, and builds it
 * back from any kotlinx.serialization decoder. The descriptor declares the single required element
 * and childSerializers supplies its String serializer. deserialize reads elements by index,
 * records what it saw in a bit mask and only then constructs the object, while serialize writes
 * the same element at index 0. Descriptor order, the index matched when decoding and the index
 * used when encoding must stay in step.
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
object NetworkAskSuggestionsSerializer : GeneratedSerializer<NetworkAskSuggestions> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkAskSuggestions",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        // false marks text as not optional, so a payload without it fails instead of taking a
        // default.
        addElement("text", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): NetworkAskSuggestions {
        // Bit 1 is set once text is read: an input carrying text ends with mask 1, while one
        // without it stays at 0 and is rejected below.
        var seenFields = 0
        var text: String? = null

        decoder.beginStructure(descriptor).apply {
            decodeSequentially()
            loop@ do {
                when (val index: Int = decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        val _text = decodeStringElement(descriptor, index)
                        text = _text
                        seenFields = seenFields or 1
                    }
                    else -> throw UnknownFieldException(index)
                }

            } while (true)

            // The structure is closed before the mask check, so the decoder finishes reading even
            // when a field turns out to be missing.
            endStructure(descriptor)
        }

        // The text element is required
        if ((seenFields and 1) != 1) {
            throwMissingFieldException(seenFields, 1, descriptor)
        }
        // The mask check guarantees text was assigned, so the assertion holds here.
        return NetworkAskSuggestions(text = text!!)
    }

    override fun serialize(encoder: Encoder, value: NetworkAskSuggestions) {
        with(value) {
            encoder.beginStructure(descriptor).apply {
                encodeStringElement(descriptor, 0, value.text)
            }.endStructure(descriptor)
        }
    }

}
