/*
 * Converts PrivacyPolicy to and from a kotlinx.serialization format as a structure of two string
 * elements: inApp at index 0 and default at index 1. deserialize reads the elements into nullable
 * locals in whatever order the decoder reports them, and builds PrivacyPolicy after the end
 * marker. serialize writes both elements in index order. The descriptor, childSerializers and both
 * methods share these indices.
 */
package com.syremex.keyboard.sdk.valratra

import com.syremex.keyboard.sdk.proto.n0
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PrivacyPolicySerializer : GeneratedSerializer<PrivacyPolicy> {

    /**
     * Two elements, so the only valid indices are 0 and 1, set by the order of the addElement
     * calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syderix.valratra.core.data.model.valratra.PrivacyPolicy",
        this,
        2
    ).apply {
        addElement("inApp", false)
        addElement("default", false)
    }

    /**
     * Both entries are StringSerializer, matching the decodeStringElement and encodeStringElement
     * calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): PrivacyPolicy {
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)

        output.decodeSequentially()

        var index: Int
        var bitMask1 = 0
        var inApp: String? = null
        var defaultPolicy: String? = null
        var loopCondition = true

        // The loop ends at -1; any index other than 0 or 1 throws UnknownFieldException, and a
        // repeated key replaces the earlier string by plain assignment.
        while (loopCondition) {
            index = output.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loopCondition = false
                0 -> {
                    inApp = output.decodeStringElement(descriptor, 0)
                    bitMask1 = bitMask1 or 1
                }

                1 -> {
                    defaultPolicy = output.decodeStringElement(descriptor, 1)
                    bitMask1 = bitMask1 or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        output.endStructure(descriptor)

        // inApp sets bit 1 and default sets bit 2, so reading both gives 3. Missing "default"
        // gives 1 and leaves defaultPolicy null, which fails here at !!.
        return PrivacyPolicy(inApp!!, defaultPolicy!!)
    }

    /**
     * Both strings are written in index order, inApp first.
     */
    override fun serialize(encoder: Encoder, value: PrivacyPolicy) {
        val serialDesc = descriptor
        val composer = encoder.beginStructure(serialDesc)

        composer.encodeStringElement(serialDesc, 0, value.inApp)
        composer.encodeStringElement(serialDesc, 1, value.default)
        composer.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return n0.e_2
    }
}
