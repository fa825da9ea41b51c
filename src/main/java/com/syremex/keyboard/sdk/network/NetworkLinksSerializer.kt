/*
 * Serializer for NetworkLinks that decodes and encodes five elements in a fixed index order:
 * TermsOfService, PrivacyPolicy, Update, ShareApp and FAQ. Three are nested objects handled by
 * their own serializer objects, Update is a plain string and FAQ may be null. deserialize loops
 * over indices until -1, places each value in its slot and marks it in a bit mask. serialize
 * writes the same indices in order. A missing required field is caught by the non-null assertions
 * when the result is built, not by the mask.
 */
package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.eq.b
import com.syremex.keyboard.sdk.eq.o
import com.syremex.keyboard.sdk.proto.n0
import com.syremex.keyboard.sdk.gq.g
import com.syremex.keyboard.sdk.encoding2.c
import com.syremex.keyboard.sdk.encoding2.d
import com.syremex.keyboard.sdk.iq.f0
import com.syremex.keyboard.sdk.iq.h1
import com.syremex.keyboard.sdk.iq.t1

object NetworkLinksSerializer : f0<NetworkLinks> {

    /**
     * The five names must stay in this order, because index n here is index n in childSerializers,
     * in the decode loop and in serialize.
     */
    override val descriptor: g = run {
        val generatedDescriptor = h1(
            "com.syderix.valratra.core.network.retrofit.model.valratra.NetworkLinks",
            this,
            5
        )
        generatedDescriptor.k("TermsOfService", false)
        generatedDescriptor.k("PrivacyPolicy", false)
        generatedDescriptor.k("Update", false)
        generatedDescriptor.k("ShareApp", false)
        generatedDescriptor.k("FAQ", false)
        generatedDescriptor
    }

    override fun typeParametersSerializers(): Array<b<*>> {
        return n0.e_2
    }

    override fun childSerializers(): Array<b<*>> {
        // Index 4 uses an entry built from the same one as index 2, matching that faq is the only
        // nullable field.
        return arrayOf(
            NetworkTermsOfServiceSerializer,
            NetworkPrivacyPolicySerializer,
            t1.a,
            NetworkShareAppSerializer,
            com.syremex.keyboard.sdk.fq.a.b(t1.a)
        )
    }

    override fun deserialize(decoder: c): NetworkLinks {
        var reading = true
        val desc = descriptor
        val beginStructure = decoder.a(desc)
        beginStructure.m()
        var termsOfService: NetworkTermsOfService? = null
        var shareApp: NetworkShareApp? = null
        var faq: String? = null
        var update: String? = null
        var privacyPolicy: NetworkPrivacyPolicy? = null
        // Bit n is set once index n is read. All five give 1+2+4+8+16 = 31.
        var seen: Int = 0
        while (reading) {
            val decodeElementIndex = beginStructure.e(desc)
            if (decodeElementIndex == -1) {
                reading = false
            } else if (decodeElementIndex == 0) {
                // Nested objects are decoded with their own serializer object, and the slot's
                // current value goes in as the last argument. The result is then cast back to the
                // concrete type.
                termsOfService = beginStructure.z(
                    desc,
                    0,
                    NetworkTermsOfServiceSerializer,
                    termsOfService
                ) as NetworkTermsOfService
                seen = seen or 1
            } else if (decodeElementIndex == 1) {
                privacyPolicy = beginStructure.z(
                    desc,
                    1,
                    NetworkPrivacyPolicySerializer,
                    privacyPolicy
                ) as NetworkPrivacyPolicy
                seen = seen or 2
            } else if (decodeElementIndex == 2) {
                update = beginStructure.r(desc, 2)
                seen = seen or 4
            } else if (decodeElementIndex == 3) {
                shareApp = beginStructure.z(
                    desc,
                    3,
                    NetworkShareAppSerializer,
                    shareApp
                ) as NetworkShareApp
                seen = seen or 8
            } else if (decodeElementIndex == 4) {
                // FAQ is read through a different call from the nested fields, and its cast keeps
                // the nullable String? type, so a null value passes the cast.
                faq = beginStructure.x(desc, 4, t1.a, faq) as String?
                seen = seen or 16
            } else {
                // Any index outside 0 to 4 aborts decoding with an exception.
                throw o(decodeElementIndex)
            }
        }
        beginStructure.b(desc)
        // Every field but faq is non-null, so one never read stays null and fails here.
        return NetworkLinks(
            termsOfService!!,
            privacyPolicy!!,
            update!!,
            shareApp!!,
            faq
        )
    }

    override fun serialize(encoder: d, value: NetworkLinks) {
        val desc = descriptor
        val beginStructure = encoder.a(desc)
        // Indices 0, 1 and 3 are written with their nested serializer objects, in the same order
        // the descriptor lists them.
        beginStructure.s(
            desc,
            0,
            NetworkTermsOfServiceSerializer,
            value.termsOfService
        )
        beginStructure.s(
            desc,
            1,
            NetworkPrivacyPolicySerializer,
            value.privacyPolicy
        )
        beginStructure
            .g(2, value.update, desc)
        beginStructure.s(
            desc,
            3,
            NetworkShareAppSerializer,
            value.shareApp
        )
        // faq is written through a separate call that takes the string entry, since its value may
        // be null.
        beginStructure.z(
            desc,
            4,
            t1.a, value.faq
        )
        beginStructure.b(desc)
    }

}
