/*
 * Performs the last step of a call: writes the request through the exchange's codec, then reads
 * and assembles the response. When o4.u accepts the method and a body exists, an Expect:
 * 100-continue header makes it call codec.d and read an early response, and the body is streamed
 * only if none arrives. Write failures are kept back when exchange.f is set so a response the
 * server already sent can still be read, and are rethrown if reading fails too. One interim
 * response is skipped, the body is attached unless this is a websocket 101 upgrade, and a 204 or
 * 205 carrying a body is rejected.
 */
package com.syremex.keyboard.sdk.rq

import com.syremex.keyboard.sdk.proto.o4
import com.syremex.keyboard.sdk.mq.a0
import com.syremex.keyboard.sdk.mq.o0
import com.syremex.keyboard.sdk.mq.p0
import java.io.IOException
import java.net.ProtocolException

class CallServerInterceptor(@JvmField val forWebSocket: Boolean) : a0 {

    override fun a(chain: f): p0 {

        val exchange = chain.d!!
        val codec = exchange.d
        val call = exchange.a_3
        val connection = exchange.g
        val request = chain.e
        val requestBody = request.d
        // Taken before anything is written, so it marks when sending began; it is stored on the
        // response as k.
        val sentRequestMillis = System.currentTimeMillis()
        var throwable: IOException? = null
        var responseBuilder: o0? = null
        try {
            exchange.f(request)
            // With no body to write, call.j is invoked with the exchange straight away and the
            // whole body branch is skipped.
            if (!o4.u(request.b) || requestBody == null) {
                call.j(exchange, true, false, null)
            } else {
                // After codec.d, exchange.d(true) may return a builder, meaning the server
                // answered before the body; in that case the body is never written.
                if ("100-continue".equals(request.b("Expect"), ignoreCase = true)) {
                    try {
                        codec.d()
                    } catch (e: IOException) {
                        exchange.e(e)
                        throw e
                    }
                    responseBuilder = exchange.d(true)
                }
                if (responseBuilder == null) {
                    // The sink wraps the codec's body sink with the declared length, and it is
                    // closed immediately after the body writes into it.
                    exchange.e = false
                    val contentLength = request.d!!.a()
                    val bufferedSink = com.syremex.keyboard.sdk.pk.a.m(
                        com.syremex.keyboard.sdk.qq.b(
                            exchange,
                            codec.e(request, contentLength), contentLength
                        )
                    )
                    requestBody.c(bufferedSink)
                    bufferedSink.close()
                } else {
                    call.j(exchange, true, false, null)
                    if (connection.g == null) {
                        codec.h().k()
                    }
                }
            }
            try {
                codec.c()
            } catch (e: IOException) {
                exchange.e(e)
                throw e
            }
        } catch (e: IOException) {
            // tq.a is always rethrown, as is any failure while exchange.f is false; otherwise the
            // error is kept and reading the response is still attempted.
            if (e is com.syremex.keyboard.sdk.tq.a) {
                throw e
            }
            if (!exchange.f) {
                throw e
            }
            throwable = e
        }
        try {
            if (responseBuilder == null) {
                // With no early response, this reads the final response headers, and the !! throws
                // NullPointerException if exchange.d returns null.
                responseBuilder = exchange.d(false)!!
            }
            responseBuilder.a = request
            responseBuilder.e = connection.e_2
            responseBuilder.k = sentRequestMillis
            responseBuilder.l = System.currentTimeMillis()
            var networkResponse = responseBuilder.a()
            var code = networkResponse.g
            // 101 is excluded so an upgrade response is kept; 100 and 102 to 199 are interim, so
            // exactly one further response is read in their place.
            if (code == 100 || code in 102..199) {
                networkResponse = exchange.d(false)!!.run {
                    this.a = request
                    this.e = connection.e_2
                    this.k = sentRequestMillis
                    this.l = System.currentTimeMillis()
                    this.a()
                }
                code = networkResponse.g
            }
            networkResponse = o0(networkResponse).run {
                // A websocket upgrade gets nq.b.c as its body instead of
                // exchange.c(networkResponse).
                if (forWebSocket && code == 101) {
                    this.g = com.syremex.keyboard.sdk.nq.b.c
                } else {
                    this.g = exchange.c(networkResponse)
                }
                this.a()
            }
            // A Connection: close on either the request or the response, compared without regard
            // to case, triggers codec.h().k().
            if ("close".equals(networkResponse.d.b("Connection"), ignoreCase = true) ||
                "close".equals(p0.c(networkResponse, "Connection"), ignoreCase = true)
            ) {
                codec.h().k()
            }
            // 204 and 205 must have no body; a length above zero throws, while an unknown length
            // of -1 or a missing body is accepted.
            if ((code == 204 || code == 205) && (networkResponse.j?.a() ?: -1L) > 0L) {
                val sb = StringBuilder()
                sb.append("HTTP ")
                sb.append(code)
                sb.append(" had non-zero Content-Length: ")
                sb.append(networkResponse.j?.a())
                throw ProtocolException(sb.toString())
            }
            return networkResponse
        } catch (e: IOException) {
            // If writing already failed, that first error is rethrown with the read failure
            // attached as suppressed, so the reported cause stays the write error.
            if (throwable != null) {
                throwable.addSuppressed(e)
                throw throwable
            }
            throw e
        }
    }
}
