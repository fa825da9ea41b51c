/*
 * Converts NetworkFastRegisterRequest to and from a one-element structure whose key,
 * client_secret_key, differs from the property it fills, secretToken. Decoding walks the element
 * indices the decoder returns, records each element it reads in a bit mask, ends on -1, and checks
 * the mask after closing the structure. Only then does it build the request. Encoding writes the
 * property back under the same key at index 0.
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
object NetworkFastRegisterRequestSerializer : GeneratedSerializer<NetworkFastRegisterRequest> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    /**
     * The serial key "client_secret_key" is what appears in the encoded form. Renaming it changes
     * the format, while renaming the Kotlin property only needs the constructor call and
     * encodeStringElement updated.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                            "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkFastRegisterRequest",
                            this,
                            1
                    )
                    .also { it.addElement("client_secret_key", false) }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): NetworkFastRegisterRequest {
        val descriptor = descriptor
        val structDecoder = decoder.beginStructure(descriptor)
        // The mask reaches 1 only when index 0 has been decoded. Example: a body with no
        // client_secret_key leaves it at 0, and the check below throws.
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
                    // An index outside 0 and -1 throws UnknownFieldException rather than being
                    // ignored.
                    throw UnknownFieldException(index)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // The only field is required
        if ((bitMask0 and 1) != 1) {
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        // The decoded string becomes secretToken. The assertion is backed by the mask check, which
        // has already confirmed the field arrived.
        return NetworkFastRegisterRequest(secretToken = local0!!)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: NetworkFastRegisterRequest) {
        val descriptor = descriptor
        val structEncoder = encoder.beginStructure(descriptor)
        // The key is written even when secretToken is an empty string, because no default is
        // declared for this element.
        structEncoder.encodeStringElement(descriptor, 0, value.secretToken)
        structEncoder.endStructure(descriptor)
    }
}
