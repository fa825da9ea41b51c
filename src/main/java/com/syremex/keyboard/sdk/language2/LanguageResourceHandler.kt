/*
 * Holds two callbacks in one Function1, and the constructor overload used sets kind: key then
 * callback gives kind 1, callback then key gives kind 0. Kind 0 looks key up in an incoming map of
 * LanguageResource and passes the result to callback; kind 1 copies em.c.a into an array and hands
 * its size and contents, with key and callback, to B0.
 */
package com.syremex.keyboard.sdk.language2

import co.quavinia.syremex.services.languages.LanguageResource
import com.syremex.keyboard.sdk.writereply.h0
import com.syremex.keyboard.sdk.kp.p
import com.syremex.keyboard.sdk.m0.h
import com.syremex.keyboard.sdk.m0.v

// Two lambdas share this class; [kind] selects which one runs.
class LanguageResourceHandler : p, Function1<Any?, Unit> {

    @JvmField
    val kind: Int

    @JvmField
    val key: String

    @JvmField
    val callback: Function1<Any?, Unit>

    constructor(key: String, callback: Function1<Any?, Unit>) : super(1) {
        kind = 1
        this.key = key
        this.callback = callback
    }

    /**
     * Overload resolution picks by parameter types, so swapping the argument order silently
     * selects the other kind.
     */
    constructor(callback: Function1<Any?, Unit>, key: String) : super(1) {
        kind = 0
        this.callback = callback
        this.key = key
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val languageResource =
                    (p1 as Map<String, LanguageResource>?)?.get(key)
                callback.invoke(languageResource)
            }
            else -> {
                val scope = p1 as v
                // The array is copied fresh on every call, so the size passed below always matches
                // the contents given to the item builder.
                val options = com.syremex.keyboard.sdk.em.c.a.toTypedArray()
                (scope as h).B0(
                    options.size,
                    null,
                    com.syremex.keyboard.sdk.em.d(h0.u, options, 0),
                    com.syremex.keyboard.sdk.i1.c(
                        -1043393750,
                        com.syremex.keyboard.sdk.c7.a(2, options, key, callback),
                        true
                    )
                )
            }
        }
    }
}
