/*
 * Converts a NetworkLoadTosStatus to and from a one-element structure holding the
 * hasAcceptedCurrentTos flag, using the public kotlinx.serialization Encoder and Decoder API.
 * deserialize reads elements until DECODE_DONE and hands both the flag and the bit mask of read
 * elements to the constructor, while serialize always writes the flag.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [NetworkLoadTosStatus].
 */
public object NetworkLoadTosStatusSerializer : kotlinx.serialization.KSerializer<NetworkLoadTosStatus> {
    // Element order fixes indices: hasAcceptedCurrentTos is index 0 in both deserialize and
    // serialize.
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkLoadTosStatus") {
            element<Boolean>("hasAcceptedCurrentTos")
        }

    override fun deserialize(decoder: Decoder): NetworkLoadTosStatus {
        val decoder1 = decoder.beginStructure(descriptor)
        var flag = true
        // One bit per element that was read
        var bitMask0 = 0
        // The flag starts as false, so an input without the element yields false with mask 0,
        // while a present element yields mask 1.
        var hasAcceptedCurrentTos = false
        while (flag) {
            when (val index = decoder1.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    hasAcceptedCurrentTos = decoder1.decodeBooleanElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        decoder1.endStructure(descriptor)
        // The mask is passed alongside the flag, so a missing element (mask 0) and an explicit
        // false (mask 1) reach the constructor as different arguments.
        return NetworkLoadTosStatus(bitMask0, hasAcceptedCurrentTos)
    }

    override fun serialize(encoder: Encoder, value: NetworkLoadTosStatus) {
        val encoder1 = encoder.beginStructure(descriptor)
        encoder1.encodeBooleanElement(descriptor, 0, value.hasAcceptedCurrentTos)
        encoder1.endStructure(descriptor)
    }
}
