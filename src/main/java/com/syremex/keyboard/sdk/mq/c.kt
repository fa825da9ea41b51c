/*
 * Wraps a snapshot as an s0: e() returns a buffered source built over the snapshot's second entry,
 * and c() passes the optional string f through bf.j.x.
 */
package com.syremex.keyboard.sdk.mq

internal class c(
    snapshot: com.syremex.keyboard.sdk.vk.c,
    private val f: String?,
    private val g: String?
) : s0() {

    private val e = snapshot

    // Buffered source over the snapshot's second entry
    private val h: com.syremex.keyboard.sdk.ar.a0 = com.syremex.keyboard.sdk.pk.a.n(
        com.syremex.keyboard.sdk.g8.b((snapshot.g as List<*>)[1] as com.syremex.keyboard.sdk.ar.g0, this)
    )

    override fun c(): b0? {
        return f?.let { com.syremex.keyboard.sdk.bf.j.x(it) }
    }

    /**
     * Null g and text that isn't a valid Long, such as "12a", both give -1.
     */
    override fun a(): Long {
        return try {
            g?.toLong() ?: -1L
        } catch (ignored: NumberFormatException) {
            -1L
        }
    }

    override fun e(): com.syremex.keyboard.sdk.ar.j = h
}
