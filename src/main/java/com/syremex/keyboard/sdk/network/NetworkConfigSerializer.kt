/*
 * Converts NetworkConfig to and from a structure of eight elements. links (index 2) and updates
 * (index 3) are written and read with non-nullable calls, and the other six with nullable ones.
 * The three list elements, at indices 1, 4 and 6, take their serializers from
 * NetworkConfig.serializers by position. The other five use fixed serializer objects. serialize,
 * deserialize and childSerializers each choose the same serializer and nullability for every
 * index, so the descriptor order and that table must stay aligned. deserialize collects elements
 * into locals by index until -1, then casts the three lists to their element types and builds the
 * config.
 */
package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.builtins.nullable
import com.syremex.keyboard.sdk.descriptors.SerialDescriptor
import com.syremex.keyboard.sdk.encoding.Decoder
import com.syremex.keyboard.sdk.encoding.Encoder
import com.syremex.keyboard.sdk.internal.GeneratedSerializer
import com.syremex.keyboard.sdk.internal.PluginGeneratedSerialDescriptor
import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
import com.syremex.keyboard.sdk.serialization.KSerializer
import com.syremex.keyboard.sdk.serialization.UnknownFieldException

@Suppress("UNCHECKED_CAST")
object NetworkConfigSerializer : GeneratedSerializer<NetworkConfig> {
    /**
     * The position of each addElement call gives the index, from 0 to 7, used by all three
     * methods.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkConfig", this, 8).apply {
        addElement("authentication", false)
        addElement("askSuggestions", false)
        addElement("links", false)
        addElement("updates", false)
        addElement("improveCategories", false)
        addElement("notifications", false)
        addElement("toneChangeCategories", false)
        addElement("textPreferences", false)
    }

    override fun serialize(encoder: Encoder, value: NetworkConfig) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // This table is indexed by element position, and only slots 1, 4 and 6 are read from it.
        // Each is cast to KSerializer<Any> so it can accept the list held in the property.
        val typeParams = NetworkConfig.serializers

        // The six nullable elements go through encodeNullableSerializableElement. Only links and
        // updates, at indices 2 and 3, use encodeSerializableElement.
        output.encodeNullableSerializableElement(desc, 0, NetworkAuthenticationSerializer, value.authentication)
        output.encodeNullableSerializableElement(desc, 1, typeParams[1] as KSerializer<Any>, value.askSuggestions)
        output.encodeSerializableElement(desc, 2, NetworkLinksSerializer, value.links)
        output.encodeSerializableElement(desc, 3, NetworkUpdatesSerializer, value.updates)
        output.encodeNullableSerializableElement(desc, 4, typeParams[4] as KSerializer<Any>, value.improveCategories)
        output.encodeNullableSerializableElement(desc, 5, NetworkNotificationsSerializer, value.notifications)
        output.encodeNullableSerializableElement(desc, 6, typeParams[6] as KSerializer<Any>, value.toneChangeCategories)
        output.encodeNullableSerializableElement(desc, 7, NetworkTextPreferencesSerializer, value.textPreferences)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): NetworkConfig {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val typeParams = NetworkConfig.serializers
        // Each element read sets bit 1 shl index. For example, a payload with only links and
        // updates gives 4 or 8 = 12.
        var count = 0
        var authentication: NetworkAuthentication? = null
        // The list locals are typed List<*>? because the table serializers yield untyped values.
        // Their element types are only asserted when the constructor is called.
        var askSuggestions: List<*>? = null
        var links: NetworkLinks? = null
        var updates: NetworkUpdates? = null
        var improveCategories: List<*>? = null
        var notifications: NetworkNotifications? = null
        var toneChangeCategories: List<*>? = null
        var textPreferences: NetworkTextPreferences? = null
        input.decodeSequentially()
        var inLoop = true
        while (inLoop) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> inLoop = false
                0 -> {
                    authentication = input.decodeNullableSerializableElement(desc, 0, NetworkAuthenticationSerializer, authentication)
                    count = count or 1
                }
                1 -> {
                    // The table serializer returns Any?, which is cast to List<*>?. Because of
                    // type erasure, the later cast to List<NetworkAskSuggestions>? checks only
                    // that the value is a list, not what its items are.
                    askSuggestions = input.decodeNullableSerializableElement(desc, 1, typeParams[1], askSuggestions) as List<*>?
                    count = count or 2
                }
                2 -> {
                    // links and updates are read through the non-nullable decode call, matching
                    // how they are encoded.
                    links = input.decodeSerializableElement(desc, 2, NetworkLinksSerializer, links)
                    count = count or 4
                }
                3 -> {
                    updates = input.decodeSerializableElement(desc, 3, NetworkUpdatesSerializer, updates)
                    count = count or 8
                }
                4 -> {
                    improveCategories = input.decodeNullableSerializableElement(desc, 4, typeParams[4], improveCategories) as List<*>?
                    count = count or 16
                }
                5 -> {
                    notifications = input.decodeNullableSerializableElement(desc, 5, NetworkNotificationsSerializer, notifications)
                    count = count or 32
                }
                6 -> {
                    toneChangeCategories = input.decodeNullableSerializableElement(desc, 6, typeParams[6], toneChangeCategories) as List<*>?
                    count = count or 64
                }
                7 -> {
                    textPreferences = input.decodeNullableSerializableElement(desc, 7, NetworkTextPreferencesSerializer, textPreferences)
                    count = count or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the decoder has reported -1. An unknown index throws before
        // this point.
        input.endStructure(desc)
        // links and updates are required, so one never read stays null and fails here.
        return NetworkConfig(authentication, askSuggestions as List<NetworkAskSuggestions>?, links!!, updates!!, improveCategories as List<NetworkImproveCategories>?, notifications, toneChangeCategories as List<NetworkToneChangeCategories>?, textPreferences)
    }

    /**
     * Each element's nullability here matches the encode call used for that index. The six
     * optional elements are wrapped with .nullable, while links and updates stay plain.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeParams = NetworkConfig.serializers
        return arrayOf(
            NetworkAuthenticationSerializer.nullable,
            (typeParams[1] as KSerializer<Any>).nullable,
            NetworkLinksSerializer,
            NetworkUpdatesSerializer,
            (typeParams[4] as KSerializer<Any>).nullable,
            NetworkNotificationsSerializer.nullable,
            (typeParams[6] as KSerializer<Any>).nullable,
            NetworkTextPreferencesSerializer.nullable
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // NetworkConfig has no type parameters, so no type-parameter serializers are returned.
        return ServiceLoaderUtil.emptySerializers
    }
}
