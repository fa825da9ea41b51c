/*
 * Four untyped fields take their meaning from the constructor used. a() needs them as the
 * four-argument constructor sets them: it writes a String tagged 1 or a ByteArray tagged 2 through
 * the second socket, then counts down a shared counter and runs the callback at zero.
 */
package com.syremex.keyboard.sdk.en

import com.syremex.keyboard.sdk.ar.k
import com.syremex.keyboard.sdk.bf.j
import com.syremex.keyboard.sdk.channel.e3
import com.syremex.keyboard.sdk.channel.n3
import com.syremex.keyboard.sdk.channel.r
import com.syremex.keyboard.sdk.po.h
import com.syremex.keyboard.sdk.qo.d

class WebSocketSink : d {
    var config2: Any? = null
    var config: Any? = null
    var currentPolicy: Any? = null
    var args: Any? = null

    override fun a(obj: Any?) {
        try {
            if (obj is String) {
                (config as h).s.g(1, j.n(obj))
            } else if (obj is ByteArray) {
                (config as h).s.g(2, k.l(obj))
            }
        } catch (unused: IllegalStateException) {
            // A write on a closed socket is only logged; the count below still drops, so the
            // callback runs either way.
            h.t.fine("websocket closed before we could write")
        }
        // Runs the callback once the last pending write has been handled
        val iArr = currentPolicy as IntArray
        // The array is held by reference, so sinks given the same array share one total: starting
        // at 2, the second call brings it to 0 and runs the callback.
        iArr[0] = iArr[0] - 1
        if (iArr[0] == 0) {
            (args as Runnable).run()
        }
    }

    constructor(selection: r, helper: e3) {
        this.config2 = selection
        this.config = helper
        val registry = selection.a_3
        val policyName = selection.b
        // Resolves the provider for the named policy; a name with no provider ends construction
        // with the exception below.
        val provider = registry.b(policyName)
        this.args = provider
        if (provider == null) {
            throw IllegalStateException("Could not find policy '" + policyName + "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files.")
        }
        this.currentPolicy = provider.p(helper)
    }

    constructor(channel: n3) {
        config2 = channel
        config = Any()
        currentPolicy = HashSet<Any?>()
    }

    constructor(webSocket: h, webSocket2: h, counter: IntArray, callback: com.syremex.keyboard.sdk.po.d) {
        this.config2 = webSocket
        this.config = webSocket2
        this.currentPolicy = counter
        this.args = callback
    }

    constructor(ignored: Any?)
}
