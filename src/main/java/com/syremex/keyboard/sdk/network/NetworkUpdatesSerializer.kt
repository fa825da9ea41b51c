/*
 * Serializes NetworkUpdates as a structure of two nullable Booleans named ForcedUpdateRequired and
 * SoftUpdateAvailable. Both elements are declared not optional, so each must appear in the input,
 * though its value may be null. deserialize decodes each element through the nullable-element
 * call, records its presence in a bit mask whatever the value, and builds the object only if both
 * bits are set. serialize writes both elements through the same nullable path at indices 0 and 1.
 */
package com.syremex.keyboard.sdk.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NetworkUpdatesSerializer : GeneratedSerializer<NetworkUpdates> {


    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkUpdates",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        // The names start with a capital letter and are matched as written, so an element named
        // forcedUpdateRequired would not be recognised.
        addElement("ForcedUpdateRequired", false)
        addElement("SoftUpdateAvailable", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {

        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Each element is a nullable Boolean, so an explicit null is a valid value for either one.
        return arrayOf(
            Boolean.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): NetworkUpdates {

        // Null here means both "not yet read" and "read as null"; the mask below tells these two
        // cases apart.
        var forcedUpdateRequired: Boolean? = null
        var softUpdateAvailable: Boolean? = null

        var seenFields = 0
        decoder.beginStructure(descriptor).apply {
            decodeSequentially()
            do {
                when (val index: Int = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        // The current local is passed as the previous value for this element; on
                        // the first read it is still null.
                        val _forcedUpdateRequired = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            Boolean.serializer(),
                            forcedUpdateRequired
                        )
                        forcedUpdateRequired = _forcedUpdateRequired
                        // The bit is set even when the decoded value is null, so the mask records
                        // presence rather than a non-null value.
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        val _softUpdateAvailable = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            Boolean.serializer(),
                            softUpdateAvailable

                        )
                        softUpdateAvailable = _softUpdateAvailable
                        seenFields = seenFields or 2

                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true)

            endStructure(descriptor)
        }

        // Both elements must be present, even when their value is null
        if ((seenFields and 3) != 3) {
            // If only SoftUpdateAvailable arrives, the mask is 2. Since 2 and 3 gives 2, this
            // throws and names ForcedUpdateRequired.
            throwMissingFieldException(seenFields, 3, descriptor)
        }

        // No assertions are needed here, because both constructor arguments accept null.
        return NetworkUpdates(
            forcedUpdateRequired = forcedUpdateRequired,
            softUpdateAvailable = softUpdateAvailable
        )
    }

    override fun serialize(encoder: Encoder, value: NetworkUpdates) {

        with(value) {
            encoder.beginStructure(descriptor).apply {
                // Null values go through the nullable-element call, which hands the encoder a null
                // instead of skipping the element.
                encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), forcedUpdateRequired)
                encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), softUpdateAvailable)
            }.endStructure(descriptor)
        }
    }

}
