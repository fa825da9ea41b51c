package com.syremex.keyboard.sdk.mq

import java.util.UUID

class c0 {
    /**
     * Built from a fresh random UUID, so every instance gets a different value.
     */
    val a: com.syremex.keyboard.sdk.ar.k = com.syremex.keyboard.sdk.bf.j.n(UUID.randomUUID().toString())
    private var b: b0= run { e0.e}
    val c: MutableList<Any>  = ArrayList<Any>()
}
