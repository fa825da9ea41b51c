/*
 * Collects i states and forwards each one to the target p through k. Equality and hashing are
 * delegated to a fresh a wrapper built around that target.
 */
package com.syremex.keyboard.sdk.image

import com.syremex.keyboard.sdk.image.i
import com.syremex.keyboard.sdk.image.p
import com.syremex.keyboard.sdk.kp.a
import com.syremex.keyboard.sdk.yp.h

internal class StateCollector(private val target: p) : h<i> {
    fun newAdapter(): a {
        return a(target)
    }

    override suspend fun e(value: i) {
        target.k(value)
    }

    /**
     * A new a is built on every call, so equality depends entirely on how a compares.
     */
    override fun equals(other: Any?): Boolean {
        return other is h<*> &&
                other is StateCollector &&
                newAdapter() == other.newAdapter()
    }

    override fun hashCode(): Int {
        return newAdapter().hashCode()
    }
}
