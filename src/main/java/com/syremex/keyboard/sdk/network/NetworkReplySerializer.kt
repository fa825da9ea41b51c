/*
 * Converts NetworkReply to and from a four-element structure: a required string type, an optional
 * nullable intention, and a nullable value and meta that must still be present as keys.
 * deserialize reads elements in whatever order the decoder gives them and records each in a bit
 * mask. After endStructure it requires bits 0, 2 and 3 and fills intention with "" when bit 1 is
 * clear. serialize omits intention when it equals that default, unless the encoder asks for
 * defaults, so the "" default links the two directions.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object NetworkReplySerializer : GeneratedSerializer<NetworkReply> {

    /**
     * The entries follow descriptor order: a plain string for type, nullable strings for intention
     * and value, and a nullable NetworkReplyMeta for meta.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
                StringSerializer,
                StringSerializer.nullable,
                StringSerializer.nullable,
                NetworkReplyMetaSerializer.nullable
        )
    }

    /**
     * Only intention is added with true (optional). Value and meta are nullable yet non-optional,
     * so an explicit null is accepted but a missing key is not.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkReply", this, 4).also {
        it.addElement("type", false)
        it.addElement("intention", true)
        it.addElement("value", false)
        it.addElement("meta", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): NetworkReply {
        val descriptor = descriptor
        val structDecoder = decoder.beginStructure(descriptor)
        // Bits map to elements 0 to 3: 1 is type, 2 is intention, 4 is value and 8 is meta.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: NetworkReplyMeta? = null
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
                    // Intention may decode to null. A null here still sets bit 1, so an explicit
                    // null stays null and is not replaced by "".
                    local1 = structDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, local1)
                    bitMask0 = bitMask0 or (0x00000001 shl index)
                }
                2 -> {
                    // An explicit null for value sets bit 2 and passes the required check below.
                    local2 = structDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, local2)
                    bitMask0 = bitMask0 or (0x00000001 shl index)
                }
                3 -> {
                    local3 = structDecoder.decodeNullableSerializableElement(descriptor, index, NetworkReplyMetaSerializer, local3)
                    bitMask0 = bitMask0 or (0x00000001 shl index)
                }
                -1 -> {
                    p = false
                }
                else -> {
                    // Unknown indices end decoding with UnknownFieldException instead of being
                    // skipped.
                    throw UnknownFieldException(index)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // "type", "value" and "meta" are required, "intention" is optional
        if ((bitMask0 and 13) != 13) {
            // 13 is 1+4+8. Example: type and value present but meta absent gives mask 5, and 5 and
            // 13 is 5, so decoding fails naming meta.
            throwMissingFieldException(bitMask0, 13, descriptor)
        }
        // When intention was absent, bit 1 (value 2) is clear and intention becomes "". Example:
        // mask 13 and 2 is 0, so "" is used.
        return NetworkReply(type = local0!!, intention = if ((bitMask0 and 2) != 0) local1 else "", value = local2, meta = local3)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: NetworkReply) {
        val descriptor = descriptor
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeStringElement(descriptor, 0, value.type)
        // An intention of "" is skipped unless the encoder is configured to encode defaults. A
        // null intention is not equal to "", so it is written as null.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 1) || value.intention != "") {
            structEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.intention)
        }
        structEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.value)
        // Meta is always written, as null when absent, because the decoder above requires the key.
        structEncoder.encodeNullableSerializableElement(descriptor, 3, NetworkReplyMetaSerializer, value.meta)
        structEncoder.endStructure(descriptor)
    }
}
