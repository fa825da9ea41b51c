/*
 * Maps NetworkLoadSubscription to a six-key structure and back, with element indices 0 to 5 fixed
 * by the descriptor's key order. The six keys are three Boolean flags, two strings and a nested
 * free-trial duration handled by NetworkLoadFreeTrialDurationSerializer. deserialize accepts keys
 * in any order: it fills one local per index and records each as one bit in index, then builds the
 * object after the loop. serialize writes all six in index order and then calls b on the
 * structure.
 */
package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.b
import com.syremex.keyboard.sdk.eq.o
import com.syremex.keyboard.sdk.proto.n0
import com.syremex.keyboard.sdk.encoding2.c
import com.syremex.keyboard.sdk.encoding2.d
import com.syremex.keyboard.sdk.iq.f0
import com.syremex.keyboard.sdk.iq.g
import com.syremex.keyboard.sdk.iq.h1
import com.syremex.keyboard.sdk.iq.t1

/**
 * Serializer for NetworkLoadSubscription with six properties; each is written on serialize. On
 * deserialize a missing String or freeTrialDuration fails; a missing Boolean stays false.
 */
internal object NetworkLoadSubscriptionSerializer : f0 {

    /**
     * The key order here fixes each property's element index. Reordering it means renumbering the
     * branches in deserialize and the calls in serialize to match.
     */
    override val descriptor: com.syremex.keyboard.sdk.gq.g =
        h1("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkLoadSubscription", this, 6).apply {
            k("isActive", false)
            k("entitlementId", false)
            k("expiresAt", false)
            k("hasStartedFreeTrial", false)
            k("canStartNewFreeTrial", false)
            k("freeTrialDuration", false)
        }

    /**
     * Entries line up with the keys by position, and index 5 is the same serializer used for
     * freeTrialDuration in both directions.
     */
    override fun childSerializers(): Array<b> = arrayOf(
        g.a,
        t1.a,
        t1.a,
        g.a,
        g.a,
        NetworkLoadFreeTrialDurationSerializer,
    )

    override fun deserialize(decoder: c): NetworkLoadSubscription {
        val dec = decoder.a(descriptor)

        var flag = true
        // Each index sets one bit: 1, 2, 4, 8, 16 and 32. All six keys give 63, and a payload
        // without freeTrialDuration gives 31.
        var index = 0
        var isActive = false
        var entitlementId: String? = null
        var expiresAt: String? = null
        var hasStartedFreeTrial = false
        var canStartNewFreeTrial = false
        var freeTrialDuration: NetworkLoadFreeTrialDuration? = null

        dec.m();
        while (flag) {
            // -1 ends the loop, and any index outside 0 to 5 is thrown as o(element). A key seen
            // twice runs its branch again and reassigns the field.
            when (val element = dec.e(descriptor)) {
                -1 -> flag = false
                0 -> {
                    isActive = dec.E(descriptor, 0)
                    index = index or 1
                }

                1 -> {
                    entitlementId = dec.r(descriptor, 1)
                    index = index or 2
                }

                2 -> {
                    expiresAt = dec.r(descriptor, 2)
                    index = index or 4
                }

                3 -> {
                    hasStartedFreeTrial = dec.E(descriptor, 3)
                    index = index or 8
                }

                4 -> {
                    canStartNewFreeTrial = dec.E(descriptor, 4)
                    index = index or 16
                }

                5 -> {
                    // The duration held so far is passed as the last argument, and the result is
                    // cast to the non-null NetworkLoadFreeTrialDuration.
                    freeTrialDuration = dec.z(
                        descriptor,
                        5,
                        NetworkLoadFreeTrialDurationSerializer,
                        freeTrialDuration
                    ) as NetworkLoadFreeTrialDuration
                    index = index or 32
                }

                else -> throw o(element)
            }
        }
        dec.b(descriptor)

        // A missing property leaves its bit clear in index. A missing entitlementId, expiresAt or
        // freeTrialDuration stays null and fails here; a missing Boolean keeps its false.
        return NetworkLoadSubscription(
            isActive,
            entitlementId!!,
            expiresAt!!,
            hasStartedFreeTrial,
            canStartNewFreeTrial,
            freeTrialDuration!!
        )
    }

    override fun serialize(encoder: d, value: Any) {
        val value: NetworkLoadSubscription = value as NetworkLoadSubscription
        var struct = encoder.a(descriptor);
        struct.v(descriptor, 0, value.isActive)
        struct.g(1, value.entitlementId, descriptor)
        struct.g(2, value.expiresAt, descriptor)
        struct.v(descriptor, 3, value.hasStartedFreeTrial)
        struct.v(descriptor, 4, value.canStartNewFreeTrial)
        // The nested duration uses the same serializer that deserialize uses at index 5, which
        // keeps both directions in step.
        struct.s(
            descriptor,
            5,
            NetworkLoadFreeTrialDurationSerializer,
            value.freeTrialDuration
        )
        struct.b(descriptor)
    }


    override fun typeParametersSerializers(): Array<b> {
        return n0.e_2
    }

}
