package com.syremex.keyboard.sdk.valratra

import com.syremex.keyboard.sdk.proto.n0
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes Notifications as a structure with one required element, "fcmTopics", at index
 * 0.
 */
object NotificationsSerializer : GeneratedSerializer<Notifications> {

    /**
     * The element count 1 must match the index used in deserialize and serialize. false marks the
     * element as not optional, but deserialize does not check it: a missing key gives null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syderix.valratra.core.data.model.valratra.Notifications",
        this,
        1
    ).apply { addElement("fcmTopics", false) }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 0 is wrapped in nullable because fcmTopics is List<String>?. Entries here follow
        // the element indices.
        return arrayOf(Notifications.typeSerializers[0].nullable)
    }

    override fun deserialize(decoder: Decoder): Notifications {
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        val serializers = Notifications.typeSerializers

        output.decodeSequentially()

        var index: Int
        var bitMask1 = 0
        var fcmTopics: List<String>? = null
        var loopCondition = true

        while (loopCondition) {
            index = output.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loopCondition = false
                0 -> {
                    // Bit 1 in bitMask1 marks fcmTopics as read, even when the value read is null.
                    fcmTopics = output.decodeNullableSerializableElement(
                        descriptor, 0, serializers[0], fcmTopics
                    ) as List<String>?
                    bitMask1 = bitMask1 or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        output.endStructure(descriptor)

        // Input without "fcmTopics" arrives here with bitMask1 = 0 and fcmTopics = null, and
        // gives Notifications(null).
        return Notifications(fcmTopics)
    }

    override fun serialize(encoder: Encoder, value: Notifications) {
        val serialDesc = descriptor
        val composer = encoder.beginStructure(serialDesc)

        val serializers = Notifications.typeSerializers

        composer.encodeNullableSerializableElement(serialDesc, 0, serializers[0], value.fcmTopics)
        composer.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return n0.e_2
    }
}
