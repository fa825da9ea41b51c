/*
 * Converts a DataStoreConfig to eight indexed elements and rebuilds it from them. The descriptor
 * registers the element names in constructor order, and that position is the index used in
 * childSerializers, serialize and deserialize, so all four must change together. Serialization
 * writes every property in index order and uses a different write call for the two non-null
 * properties. Deserialization takes elements in whatever order they arrive, records each one in a
 * bit mask, and checks the mask before it builds the object.
 */
package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.eq.b
import com.syremex.keyboard.sdk.eq.o
import com.syremex.keyboard.sdk.serialization.a
import com.syremex.keyboard.sdk.gq.g
import com.syremex.keyboard.sdk.encoding2.c
import com.syremex.keyboard.sdk.encoding2.d
import com.syremex.keyboard.sdk.iq.f0
import com.syremex.keyboard.sdk.iq.h1

object DataStoreConfigSerializer : f0<DataStoreConfig> {
    override val descriptor: g = h1(
        "com.syderix.valratra.core.datastore.DataStoreConfig",
        this,
        8
    ).apply {
        // Call order fixes each element's index: authentication is 0 and textPreferences is 7, the
        // same numbers used in the methods below.
        k("authentication", false)
        k("askSuggestions", false)
        k("links", false)
        k("updates", false)
        k("improveCategories", false)
        k("notifications", false)
        k("toneChangeCategories", false)
        k("textPreferences", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<b<*>> {
        // The six nullable properties are wrapped with a.b, while links and updates, the non-null
        // ones, pass their serializers directly. The list properties take serializers from
        // DataStoreConfig.serializers at slots 1, 4 and 6, which are also their element indices.
        return arrayOf(
            a.b(AuthenticationSerializer),
            a.b(DataStoreConfig.serializers[1] as b<Any>),
            LinksSerializer,
            DataStoreUpdatesSerializer,
            a.b(DataStoreConfig.serializers[4] as b<Any>),
            a.b(DataStoreNotificationsSerializer),
            a.b(DataStoreConfig.serializers[6] as b<Any>),
            a.b(TextPreferencesSerializer)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: d, value: DataStoreConfig) {
        val descriptor = descriptor
        val output = encoder.a(descriptor)
        // Nullable properties are written with z and the two non-null ones with s; each call's
        // index must match the descriptor position.
        output.z(descriptor, 0, AuthenticationSerializer, value.authentication)
        output.z(descriptor, 1, DataStoreConfig.serializers[1] as b<Any>, value.askSuggestions)
        output.s(descriptor, 2, LinksSerializer, value.links)
        output.s(descriptor, 3, DataStoreUpdatesSerializer, value.updates)
        output.z(descriptor, 4, DataStoreConfig.serializers[4] as b<Any>, value.improveCategories)
        output.z(descriptor, 5, DataStoreNotificationsSerializer, value.notifications)
        output.z(descriptor, 6, DataStoreConfig.serializers[6] as b<Any>, value.toneChangeCategories)
        output.z(descriptor, 7, TextPreferencesSerializer, value.textPreferences)
        // output.b is called once, after all eight elements, with the same descriptor that was
        // passed to encoder.a.
        output.b(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: c): DataStoreConfig {
        val descriptor = descriptor
        val input = decoder.a(descriptor)
        val serializers = DataStoreConfig.serializers

        input.m()
        // The loop runs while done is true, and the index -1 is the only value that clears it.
        var done = true
        var index: Int
        // Element i sets bit 1 shl i, so all eight elements give 255; for example, input with only
        // links and updates leaves 4 or 8 = 12.
        var seen = 0
        var authentication: DataStoreAuthentication? = null
        var askSuggestions: List<DataStoreAskSuggestions>? = null
        // links and updates start as null even though their properties are non-null, and the !! in
        // the constructor call throws if either one never appeared.
        var links: Links? = null
        var updates: Updates? = null
        var improveCategories: List<ImproveCategories>? = null
        var notifications: DataStoreNotifications? = null
        var toneChangeCategories: List<ToneChangeCategories>? = null
        var preferences: DataStoreTextPreferences? = null

        while (done) {
            index = input.e(descriptor)
            // Any index other than -1 through 7 throws o with that index.
            when (index) {
                -1 -> done = false
                0 -> {
                    authentication =
                        input.x(descriptor, 0, AuthenticationSerializer, authentication)
                    seen = seen or 1
                }

                1 -> {
                    askSuggestions =
                        input.x(descriptor, 1, serializers[1] as b<List<DataStoreAskSuggestions>>, askSuggestions)
                    seen = seen or 2
                }

                2 -> {
                    // The two non-null elements are read with z, and the nullable ones with x.
                    links = input.z(descriptor, 2, LinksSerializer, links)
                    seen = seen or 4
                }

                3 -> {
                    updates = input.z(descriptor, 3, DataStoreUpdatesSerializer, updates)
                    seen = seen or 8
                }

                4 -> {
                    improveCategories = input.x(
                        descriptor, 4, serializers[4] as b<List<ImproveCategories>>, improveCategories
                    )
                    seen = seen or 0x10
                }

                5 -> {
                    notifications =
                        input.x(descriptor, 5, DataStoreNotificationsSerializer, notifications)
                    seen = seen or 0x20
                }

                6 -> {
                    toneChangeCategories = input.x(
                        descriptor, 6, serializers[6] as b<List<ToneChangeCategories>>, toneChangeCategories
                    )
                    seen = seen or 0x40
                }

                7 -> {
                    preferences = input.x(descriptor, 7, TextPreferencesSerializer, preferences)
                    seen = seen or 0x80
                }

                else -> throw o(index)
            }
        }
        input.b(descriptor)
        // All eight elements are required
        if (seen != 255) {
            // Gets the observed mask and the full mask; with only links and updates present, these
            // are 12 and 255.
            com.syremex.keyboard.sdk.di.n0.v0(seen, 255, descriptor)
        }
        return DataStoreConfig(
            authentication,
            askSuggestions,
            links!!,
            updates!!,
            improveCategories,
            notifications,
            toneChangeCategories,
            preferences,
        )
    }

    override fun typeParametersSerializers(): Array<b<*>> =
        com.syremex.keyboard.sdk.gf.n0.e_2
}
