/*
 * Declares a single-method functional interface with a shared static instance.
 */
package com.syremex.keyboard.sdk.mq

fun interface b {
    fun s(app: t0?, app2: p0?): k0?

    companion object {
        @JvmField
        val T = com.syremex.keyboard.sdk.hf.w()
    }
}
