/*
 * Hands the chain's e straight to the chain's b and returns that result, adding no behaviour.
 */
package com.syremex.keyboard.sdk.interceptor

import com.syremex.keyboard.sdk.mq.a0
import com.syremex.keyboard.sdk.mq.p0
import com.syremex.keyboard.sdk.rq.f

class ChainInterceptor : a0 {
    override fun a(chain: f): p0 {
        val request = chain.e
        return chain.b(request)
    }
}
