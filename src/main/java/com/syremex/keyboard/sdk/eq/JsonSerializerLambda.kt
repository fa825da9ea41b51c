/*
 * Shared function objects, one per branch: 0 finds a serializer for a class, 2 adds five JSON
 * element kinds to a descriptor builder while 1 leaves it unchanged, 3 renders a map entry as key,
 * colon and value, and the rest map an object's a through r.k. The companion creates each instance
 * once, so callers reuse them.
 */
package com.syremex.keyboard.sdk.eq

import com.syremex.keyboard.sdk.en.c0
import com.syremex.keyboard.sdk.gq.a
import com.syremex.keyboard.sdk.iq.m1
import com.syremex.keyboard.sdk.immutable.r
import com.syremex.keyboard.sdk.kq.h0

// Each instance runs the branch picked by serializerLookup.
class JsonSerializerLambda(
    val serializerLookup: Int
) : com.syremex.keyboard.sdk.kp.p(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (serializerLookup) {
            0 -> {
                val kClass = value as com.syremex.keyboard.sdk.rp.c
                val noArgs = arrayOf<b>()
                // Tried first with no type-argument serializers; if it finds none, the m1.a_3 map
                // is consulted by class.
                var serializer: b? = c0.B(c0.O(kClass), *noArgs)
                if (serializer == null) {
                    serializer = m1.a_3[kClass] as b?
                }
                // Null when neither lookup found one; otherwise the result is passed through
                // fq.a.b.
                if (serializer != null) com.syremex.keyboard.sdk.fq.a.b(serializer) else null
            }
            1 -> {
                describe(value as a)
                Unit
            }
            2 -> {
                describe(value as a)
                Unit
            }
            3 -> {
                val entry = value as Map.Entry<*, *>
                val key = entry.key as String
                val element = entry.value as com.syremex.keyboard.sdk.jq.l
                val builder = StringBuilder()
                // h0.a writes the key first; the element's toString then follows a ':'.
                h0.a(builder, key)
                builder.append(':').append(element).toString()
            }
            else -> {
                val it = value as com.syremex.keyboard.sdk.br.e
                val root = com.syremex.keyboard.sdk.br.d.e
                r.k(it.a)
            }
        }
    }

    fun describe(a2: a) {
        when (serializerLookup) {
            // Branch 1 adds nothing, leaving the builder as it was.
            1 -> return
            else -> {
                // Each element name is added with a descriptor made by jq.o around an em.h value.
                a.a(a2, "JsonPrimitive", com.syremex.keyboard.sdk.jq.o(com.syremex.keyboard.sdk.em.h.D))
                a.a(a2, "JsonNull", com.syremex.keyboard.sdk.jq.o(com.syremex.keyboard.sdk.em.h.X))
                a.a(a2, "JsonLiteral", com.syremex.keyboard.sdk.jq.o(com.syremex.keyboard.sdk.em.h.Y))
                a.a(a2, "JsonObject", com.syremex.keyboard.sdk.jq.o(com.syremex.keyboard.sdk.em.h.Z))
                a.a(a2, "JsonArray", com.syremex.keyboard.sdk.jq.o(com.syremex.keyboard.sdk.em.h.l0))
            }
        }
    }

    companion object {
        @JvmField
        val lookupSerializer = JsonSerializerLambda(0)

        @JvmField
        val emptyBuilder = JsonSerializerLambda(1)

        @JvmField
        val jsonElementBuilder = JsonSerializerLambda(2)

        @JvmField
        val entryToString = JsonSerializerLambda(3)

        @JvmField
        val entryMapper = JsonSerializerLambda(4)
    }
}
