/*
 * Converts NetworkLoad to and from a structure of two nested objects, user and subscription. Each
 * child is read and written through its own serializer, NetworkLoadUserSerializer and
 * NetworkLoadSubscriptionSerializer. The same serializers are listed in childSerializers in
 * element order. deserialize collects the children in any order the decoder presents them, tracks
 * which arrived in a two-bit mask, and after endStructure demands both bits before constructing
 * the result. serialize always writes user first, then subscription.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object NetworkLoadSerializer : GeneratedSerializer<NetworkLoad> {

    /**
     * The order of this array must match the element indices in descriptor: user at 0 and
     * subscription at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
                NetworkLoadUserSerializer,
                NetworkLoadSubscriptionSerializer
        )
    }

    /**
     * The argument 2 is the element count and must equal the number of addElement calls. Both
     * elements are added as non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkLoad", this, 2).also {
        it.addElement("user", false)
        it.addElement("subscription", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): NetworkLoad {
        val descriptor = descriptor
        val structDecoder = decoder.beginStructure(descriptor)
        // Bit 0 tracks user and bit 1 tracks subscription, so a full object ends with the mask at
        // 3.
        var bitMask0 = 0
        var local0: NetworkLoadUser? = null
        var local1: NetworkLoadSubscription? = null
        structDecoder.decodeSequentially()
        var p: Boolean = true
        while (p) {
            val index = structDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The current local0 is passed as the previous value that the decoder may use
                    // if the same key appears again.
                    local0 = structDecoder.decodeSerializableElement(descriptor, index, NetworkLoadUserSerializer, local0)
                    bitMask0 = bitMask0 or (0x00000001 shl index)
                }
                1 -> {
                    // Subscription sets bit 1. Example: only subscription present gives mask 2,
                    // and 2 and 3 is 2, not 3.
                    local1 = structDecoder.decodeSerializableElement(descriptor, index, NetworkLoadSubscriptionSerializer, local1)
                    bitMask0 = bitMask0 or (0x00000001 shl index)
                }
                -1 -> {
                    p = false
                }
                else -> {
                    // Indices other than 0, 1 or -1 abort decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // Both fields are required
        if ((bitMask0 and 3) != 3) {
            // On failure the mask tells which element is missing. Example: mask 1 means user was
            // read but subscription was not.
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        return NetworkLoad(user = local0!!, subscription = local1!!)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: NetworkLoad) {
        val descriptor = descriptor
        val structEncoder = encoder.beginStructure(descriptor)
        // Element indices 0 and 1 here must line up with the descriptor and the decode branches.
        structEncoder.encodeSerializableElement(descriptor, 0, NetworkLoadUserSerializer, value.user)
        structEncoder.encodeSerializableElement(descriptor, 1, NetworkLoadSubscriptionSerializer, value.subscription)
        structEncoder.endStructure(descriptor)
    }
}
