/*
 * Encodes and decodes NetworkReplyEmailRequest as a flat structure of seven required strings. The
 * descriptor fixes each element's name and index, and childSerializers gives one String serializer
 * per index. deserialize fills seven nullable locals as elements arrive in any order, setting a
 * distinct mask bit for each one. If any bit is absent, it throws before any object exists.
 * serialize writes the properties back at the same indices, so changing an element's position
 * means editing the descriptor, the decode branch and the encode call together.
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
object NetworkReplyEmailRequestSerializer : GeneratedSerializer<NetworkReplyEmailRequest> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkReplyEmailRequest",
        generatedSerializer = this,
        elementsCount = 7
    ).apply {
        // The first three names use underscores and the last four camel case. Renaming any of them
        // changes both what the decoder looks for and what the encoder writes.
        addElement("user_input", false)
        addElement("user_action", false)
        addElement("user_context", false)
        addElement("textType", false)
        addElement("writingTone", false)
        addElement("textLength", false)
        // Index 6 is the last; elementsCount above must equal the number of addElement calls,
        // which is seven here.
        addElement("outputLanguage", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // There are seven String serializers, one per element index in descriptor order.
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): NetworkReplyEmailRequest {
        var userInput: String? = null
        var userAction: String? = null
        var userContext: String? = null
        var textType: String? = null
        var writingTone: String? = null
        var textLength: String? = null
        var outputLanguage: String? = null
        // Index n sets bit 2 to the power n: index 0 sets 1, index 4 sets 0x10 and index 6 sets
        // 0x40. All seven together make 0x7f, which is 127.
        var seenFields = 0

        decoder.beginStructure(descriptor).apply {
            decodeSequentially()
            do {
                when (val index: Int = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        // The element named user_input fills the local that later becomes the
                        // constructor argument named input.
                        val __userInput = decodeStringElement(descriptor, index)
                        userInput = __userInput
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        val __userAction = decodeStringElement(descriptor, index)
                        userAction = __userAction
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        val __userContext = decodeStringElement(descriptor, index)
                        userContext = __userContext
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        val __textType = decodeStringElement(descriptor, index)
                        textType = __textType
                        seenFields = seenFields or 8
                    }
                    4 -> {
                        val __writingTone = decodeStringElement(descriptor, index)
                        writingTone = __writingTone
                        seenFields = seenFields or 0x10
                    }
                    5 -> {
                        val __textLength = decodeStringElement(descriptor, index)
                        textLength = __textLength
                        seenFields = seenFields or 0x20
                    }
                    6 -> {
                        val __outputLanguage = decodeStringElement(descriptor, index)
                        outputLanguage = __outputLanguage
                        seenFields = seenFields or 0x40
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true)
            endStructure(descriptor)
        }

        // All seven elements are required
        if ((seenFields and 0x7f) != 0x7f) {
            // For example, an input missing only outputLanguage gives mask 0x3f. Since 0x3f and
            // 0x7f gives 0x3f, not 0x7f, this throws and names outputLanguage.
            throwMissingFieldException(seenFields, 0x7f, descriptor)
        }
        // After the check every local has been assigned, so none of the assertions can throw.
        return NetworkReplyEmailRequest(
            input = userInput!!,
            userAction = userAction!!,
            userContext = userContext!!,
            textType = textType!!,
            writingTone = writingTone!!,
            textLength = textLength!!,
            outputLanguage = outputLanguage!!
        )
    }

    override fun serialize(encoder: Encoder, value: NetworkReplyEmailRequest) {

        with(value) {

            encoder.beginStructure(descriptor).apply {
                // The seven elements are written in index order, and input goes out under
                // user_input, so output from here decodes back through deserialize unchanged.
                encodeStringElement(descriptor, 0, input)
                encodeStringElement(descriptor, 1, userAction)
                encodeStringElement(descriptor, 2, userContext)
                encodeStringElement(descriptor, 3, textType)
                encodeStringElement(descriptor, 4, writingTone)
                encodeStringElement(descriptor, 5, textLength)
                encodeStringElement(descriptor, 6, outputLanguage)
            }.endStructure(descriptor)
        }
    }

}
