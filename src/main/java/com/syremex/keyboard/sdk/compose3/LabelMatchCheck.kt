/*
 * A zero-argument lambda that checks a label state: with enabledState true, mode 0 expects
 * "received" and any other mode expects "send"; with enabledState false it returns true.
 */
package com.syremex.keyboard.sdk.compose3

import com.syremex.keyboard.sdk.a1.e1
import com.syremex.keyboard.sdk.a1.l3
import kotlin.jvm.internal.Lambda as p

class LabelMatchCheck(
    enabledState: e1,
    val labelState: e1,
    val mode: Int
) : p<Any?>(0), Function0<Any?> {

    val enabledState: l3 = enabledState

    /**
     * A null label while enabled compares unequal, so it yields false.
     */
    fun matchesLabel(): Boolean {
        return when (mode) {
            0 -> {
                if (enabledState.value as Boolean) (labelState.value as String?) == "received"
                else true
            }
            else -> {
                if (enabledState.value as Boolean) (labelState.value as String?) == "send"
                else true
            }
        }
    }

    override fun invoke(): Any? = when (mode) {
        0 -> matchesLabel()
        else -> matchesLabel()
    }
}
