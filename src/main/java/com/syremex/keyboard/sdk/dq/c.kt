/*
 * Packs several small callbacks into one Function1 class: kind picks both what target is cast to
 * and what invoke does with its argument. Kinds 1, 3 and 5 fill a descriptor builder, 2 and 4
 * render an element label, 6 hands a node to an encoder, 7 returns target, and any other kind sets
 * target's flag after an IOException.
 */
package com.syremex.keyboard.sdk.dq

import com.syremex.keyboard.sdk.eq.e
import com.syremex.keyboard.sdk.eq.l
import com.syremex.keyboard.sdk.gq.g
import com.syremex.keyboard.sdk.gq.h
import com.syremex.keyboard.sdk.gq.k
import com.syremex.keyboard.sdk.hf.u
import com.syremex.keyboard.sdk.iq.b0
import com.syremex.keyboard.sdk.iq.h1
import com.syremex.keyboard.sdk.iq.t1
import com.syremex.keyboard.sdk.iq.v1
import com.syremex.keyboard.sdk.kp.k0
import com.syremex.keyboard.sdk.kp.p
import com.syremex.keyboard.sdk.stream.i
import com.syremex.keyboard.sdk.xo.f0
import java.io.IOException

class c(@JvmField val target: Any?, @JvmField val kind: Int) : p(1), Function1<Any?, Any?> {

    /**
     * Kind 2 reads names and descriptors from h's parallel arrays; every other kind reads from h1,
     * so index 0 yields e_2[0] + ": " + i(0).b().
     */
    fun describeElement(index: Int): String {
        when (kind) {
            2 -> {
                val descriptor = target as h
                return descriptor.f[index] + ": " + descriptor.g[index].b()
            }
            else -> {
                val descriptor = target as h1
                return descriptor.e_2[index] + ": " + descriptor.i(index).b()
            }
        }
    }

    /**
     * Kind 1 adds "type" and "value" elements and copies the serializer's b; kind 3 only copies
     * b0.d; any other kind, as kind 5 uses it, adds three elements named first, second and third.
     */
    fun buildDescriptor(builder: com.syremex.keyboard.sdk.gq.a) {
        when (kind) {
            1 -> {
                com.syremex.keyboard.sdk.fq.a.c(k0.a)
                com.syremex.keyboard.sdk.gq.a.a(builder, "type", t1.b)
                val serializer = target as e
                com.syremex.keyboard.sdk.gq.a.a(
                    builder, "value",
                    u.D(
                        "kotlinx.serialization.Polymorphic<" + (serializer.a as com.syremex.keyboard.sdk.kp.h).e() + ">",
                        k.a, arrayOf<g>(), l.k
                    )
                )
                builder.b_3 = serializer.b
            }
            3 -> {
                builder.b_3 = (target as b0).d
            }
            else -> {
                val serializer = target as v1
                com.syremex.keyboard.sdk.gq.a.a(builder, "first", serializer.a.getDescriptor())
                com.syremex.keyboard.sdk.gq.a.a(builder, "second", serializer.b_3.getDescriptor())
                com.syremex.keyboard.sdk.gq.a.a(builder, "third", serializer.c.getDescriptor())
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                buildDescriptor(p1 as com.syremex.keyboard.sdk.gq.a)
                return Unit
            }
            2 -> return describeElement((p1 as Number).toInt())
            3 -> {
                buildDescriptor(p1 as com.syremex.keyboard.sdk.gq.a)
                return Unit
            }
            // Kind 4 falls to describeElement's else branch, so target must be an h1.
            4 -> return describeElement((p1 as Number).toInt())
            5 -> {
                buildDescriptor(p1 as com.syremex.keyboard.sdk.gq.a)
                return Unit
            }
            6 -> {
                val node = p1 as com.syremex.keyboard.sdk.jq.l
                val encoder = target as com.syremex.keyboard.sdk.kq.c
                encoder.O(f0.K(encoder.a) as String, node)
                return Unit
            }
            7 -> {
                // The cast only checks the argument's type; the list itself is not used.
                p1 as List<*>
                return target as com.syremex.keyboard.sdk.eq.b
            }
            else -> {
                // The cast throws ClassCastException for anything but an IOException, before the
                // flag is set.
                p1 as IOException
                // Ensures the class is initialized
                com.syremex.keyboard.sdk.nq.b.a_3
                (target as i).p = true
                return Unit
            }
        }
    }
}
