/*
 * Reads and writes NetworkFeedback as a two-element structure of required strings named message
 * and message_id. deserialize accepts the elements in whatever order the decoder yields them. It
 * stores each one into a local and sets that element's bit in a mask, then refuses to build the
 * object unless both bits are set. serialize writes message at index 0 and messageId at index 1,
 * matching the descriptor, so a value written here decodes back to an equal one.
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
object NetworkFeedbackSerializer : GeneratedSerializer<NetworkFeedback> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkFeedback",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        addElement("message", false)
        // The property messageId is read and written under the name message_id; renaming this
        // changes both the key looked for and the key emitted.
        addElement("message_id", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {

        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor, one String serializer per element index.
        return arrayOf(
            String.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): NetworkFeedback {
        var message: String? = null
        var messageId: String? = null
        // Bit 1 marks message and bit 2 marks messageId, so a payload holding both ends with mask
        // 3.
        var seenFields = 0

        decoder.beginStructure(descriptor).apply {
            decodeSequentially()
            do {
                when (val index: Int = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        val __message = decodeStringElement(descriptor, index)
                        message = __message
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        val __messageId = decodeStringElement(descriptor, index)
                        messageId = __messageId
                        seenFields = seenFields or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true)
            endStructure(descriptor)
        }

        // Both elements are required
        if ((seenFields and 3) != 3) {
            // With only message present the mask is 1, and 1 and 3 gives 1, not 3, so this throws
            // a MissingFieldException that names message_id.
            throwMissingFieldException(seenFields, 3, descriptor)
        }

        // Both locals are known to be set once the mask check passes, so neither assertion can
        // fail.
        return NetworkFeedback(message = message!!, messageId = messageId!!)
    }

    override fun serialize(encoder: Encoder, value: NetworkFeedback) {
        with(value) {
            encoder.beginStructure(descriptor).apply {
                // These are the same indices that deserialize matches on, which keeps encoding and
                // decoding symmetric.
                encodeStringElement(descriptor, 0, message)
                encodeStringElement(descriptor, 1, messageId)
            }.endStructure(descriptor)
        }
    }

}
