/*
 * Serializer tied to a base class: c() returns that class, annotations start as h0.d, and the
 * descriptor is built through a delegate on its first request rather than in the constructor.
 */
package com.syremex.keyboard.sdk.eq

import com.syremex.keyboard.sdk.gq.g
import com.syremex.keyboard.sdk.settings3.s0
import com.syremex.keyboard.sdk.xo.h0

public class PolymorphicSerializer(baseClass: com.syremex.keyboard.sdk.kp.h) : com.syremex.keyboard.sdk.iq.b() {
    public val baseClass: com.syremex.keyboard.sdk.rp.c
    public val annotations: h0
    public val descriptorDelegate: com.syremex.keyboard.sdk.wo.j

    init {
        this.baseClass = baseClass
        this.annotations = h0.d
        // The delegate is created with mode PUBLICATION; getDescriptor casts its value to g.
        this.descriptorDelegate = com.syremex.keyboard.sdk.wo.l.a(com.syremex.keyboard.sdk.wo.m.PUBLICATION, s0(this, 2))
    }

    override fun c(): com.syremex.keyboard.sdk.rp.c {
        return this.baseClass
    }

    override fun getDescriptor(): g {
        return this.descriptorDelegate.getValue() as g
    }

    override fun toString(): String {
        val b = StringBuilder("kotlinx.serialization.PolymorphicSerializer(baseClass: ")
        b.append(this.baseClass)
        b.append(')')
        return b.toString()
    }
}
