/*
 * Converts ConfigResponse to and from any kotlinx.serialization format by hand, using eight
 * elements at fixed indices 0 to 7. descriptor names the elements, childSerializers gives each
 * index its serializer, and deserialize and serialize use those same indices and serializers, so
 * all four must change together. Deserialize reads elements into locals in whatever order the
 * decoder reports them, then builds ConfigResponse once the decoder signals the end. Serialize
 * writes all eight in index order. The three list elements take their serializers from
 * ConfigResponse.serializers at positions 1, 4 and 6.
 */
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

object ConfigResponseSerializer : GeneratedSerializer<ConfigResponse> {

    /**
     * The order of the addElement calls fixes each key's index, so authentication is 0 and
     * textPreferences is 7, and the count 8 must equal the number of those calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syderix.valratra.core.data.model.valratra.ConfigResponse",
        this,
        8
    ).apply {
        // Every element is marked non-optional, but deserialize only fails on a missing "links";
        // any other missing key gives null.
        addElement("authentication", false)
        addElement("askSuggestions", false)
        addElement("links", false)
        addElement("updates", false)
        addElement("improveCategories", false)
        addElement("notifications", false)
        addElement("toneChangeCategories", false)
        addElement("textPreferences", false)
    }

    /**
     * Entry i must be the serializer that deserialize and serialize use for index i; every entry
     * except links at index 2 is wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only positions 1, 4 and 6 of this array are read, for the askSuggestions,
        // improveCategories and toneChangeCategories lists.
        val serializers = ConfigResponse.serializers
        return arrayOf(
            AuthenticationSerializer.nullable,
            serializers[1].nullable,
            LinksSerializer,
            UpdatesSerializer.nullable,
            serializers[4].nullable,
            NotificationsSerializer.nullable,
            serializers[6].nullable,
            TextPreferencesSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ConfigResponse {
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        val serializers = ConfigResponse.serializers

        // Its result is not checked, so decoding always goes through the decodeElementIndex loop
        // below, which handles keys arriving in any order.
        output.decodeSequentially()

        var index: Int
        // Each decoded index i sets bit 2 to the power i: authentication 1, links 4,
        // textPreferences 128. Input with only links and updates ends at 4 or 8 = 12, and all
        // eight give 255.
        var bitMask1 = 0
        var authentication: Authentication? = null
        var askSuggestions: List<AskSuggestions>? = null
        var links: Links? = null
        var updates: Updates? = null
        var improveCategories: List<ImproveCategories>? = null
        var notifications: Notifications? = null
        var toneChangeCategories: List<ToneChangeCategories>? = null
        var textPreferences: TextPreferences? = null
        var loopCondition = true

        // decodeElementIndex returns -1 when the structure has no more elements, which ends the
        // loop; an index outside 0 to 7 throws UnknownFieldException. A key seen twice is decoded
        // again, with the earlier value passed in as the previous value.
        while (loopCondition) {
            index = output.decodeElementIndex(descriptor)

            when (index) {
                -1 -> loopCondition = false
                0 -> {
                    authentication = output.decodeNullableSerializableElement(
                        descriptor, 0, AuthenticationSerializer, authentication
                    ) as Authentication?
                    bitMask1 = bitMask1 or 1
                }

                1 -> {
                    askSuggestions = output.decodeNullableSerializableElement(
                        descriptor, 1, serializers[1], askSuggestions
                    ) as List<AskSuggestions>?
                    bitMask1 = bitMask1 or 2
                }

                // links alone uses the non-nullable decode call, paired with the unwrapped
                // LinksSerializer in childSerializers.
                2 -> {
                    links = output.decodeSerializableElement(
                        descriptor, 2, LinksSerializer, links
                    ) as Links?
                    bitMask1 = bitMask1 or 4
                }

                3 -> {
                    updates = output.decodeNullableSerializableElement(
                        descriptor, 3, UpdatesSerializer, updates
                    ) as Updates?
                    bitMask1 = bitMask1 or 8
                }

                4 -> {
                    improveCategories = output.decodeNullableSerializableElement(
                        descriptor, 4, serializers[4], improveCategories
                    ) as List<ImproveCategories>?
                    bitMask1 = bitMask1 or 16
                }

                5 -> {
                    notifications = output.decodeNullableSerializableElement(
                        descriptor, 5, NotificationsSerializer, notifications
                    ) as Notifications?
                    bitMask1 = bitMask1 or 32
                }

                6 -> {
                    toneChangeCategories = output.decodeNullableSerializableElement(
                        descriptor, 6, serializers[6], toneChangeCategories
                    ) as List<ToneChangeCategories>?
                    bitMask1 = bitMask1 or 64
                }

                7 -> {
                    textPreferences = output.decodeNullableSerializableElement(
                        descriptor, 7, TextPreferencesSerializer, textPreferences
                    ) as TextPreferences?
                    bitMask1 = bitMask1 or 128
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Reached only after the loop sees -1; an exception thrown inside the loop skips this
        // call.
        output.endStructure(descriptor)

        // bitMask1 is not passed on. Input without "links" leaves links null, which fails here at
        // !!; the other elements may stay null.
        return ConfigResponse(
            authentication,
            askSuggestions,
            links!!,
            updates,
            improveCategories,
            notifications,
            toneChangeCategories,
            textPreferences
        )
    }

    /**
     * Writes every element in index order, with the same serializer per index as childSerializers;
     * nullable fields go through encodeNullableSerializableElement, and links goes through the
     * non-nullable call.
     */
    override fun serialize(encoder: Encoder, value: ConfigResponse) {
        val serialDesc = descriptor
        val composer = encoder.beginStructure(serialDesc)

        val serializers = ConfigResponse.serializers

        composer.encodeNullableSerializableElement(serialDesc, 0, AuthenticationSerializer, value.authentication)
        composer.encodeNullableSerializableElement(serialDesc, 1, serializers[1], value.askSuggestions)
        composer.encodeSerializableElement(serialDesc, 2, LinksSerializer, value.links)
        composer.encodeNullableSerializableElement(serialDesc, 3, UpdatesSerializer, value.updates)
        composer.encodeNullableSerializableElement(serialDesc, 4, serializers[4], value.improveCategories)
        composer.encodeNullableSerializableElement(serialDesc, 5, NotificationsSerializer, value.notifications)
        composer.encodeNullableSerializableElement(serialDesc, 6, serializers[6], value.toneChangeCategories)
        composer.encodeNullableSerializableElement(serialDesc, 7, TextPreferencesSerializer, value.textPreferences)
        composer.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return n0.e_2
    }
}
