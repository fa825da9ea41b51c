package com.syremex.keyboard.sdk.anywrite

import com.syremex.keyboard.sdk.h0.a0
import com.syremex.keyboard.sdk.h0.b0
import com.syremex.keyboard.sdk.h0.q0
import com.syremex.keyboard.sdk.t1.t

/** Configures a keyframes spec: 6000 in total, fromValue at 500 and toValue at 1000, sharing one easing. */
class TwoStepKeyframes(@JvmField val fromValue: Long, @JvmField val toValue: Long) :
    kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val keyframes = obj as q0
        // The last keyframe is at 1000, so nothing is set for the remaining 5000 of the 6000.
        keyframes.a = 6000
        keyframes.a(500, t(fromValue)).b = b0.d
        val easing = b0.d as a0
        keyframes.a(1000, t(toValue)).b = easing
        return Unit
    }
}
