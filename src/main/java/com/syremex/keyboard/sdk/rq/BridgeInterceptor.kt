/*
 * Fills in the request headers a call needs before passing it down the chain, then adapts the
 * response on the way back. The body sets Content-Type and either Content-Length or chunked
 * Transfer-Encoding; Host, Connection, Accept-Encoding and User-Agent are added only when the
 * caller left them unset. Once chain.b returns, e.b receives the cookie jar, the request URL and
 * the response headers. If gzip was requested here and the response is gzip with a body, the body
 * is rewrapped through ar.q and the encoding and length headers are removed.
 */
package com.syremex.keyboard.sdk.rq

import com.syremex.keyboard.sdk.mq.a0
import com.syremex.keyboard.sdk.mq.j0
import com.syremex.keyboard.sdk.mq.o0
import com.syremex.keyboard.sdk.mq.p0
import com.syremex.keyboard.sdk.mq.q
import com.syremex.keyboard.sdk.mq.r0

class BridgeInterceptor(@JvmField val cookieJar: q) : a0 {

    override fun a(chain: f): p0 {
        val networkRequest = chain.e
        val requestBuilder = j0(networkRequest)
        val requestBody = networkRequest.d
        if (requestBody != null) {
            val contentType = requestBody.b()
            if (contentType != null) {
                requestBuilder.d("Content-Type", contentType.a)
            }
            val contentLength = requestBody.a()
            // A length of -1 means unknown, so the body is sent chunked; each branch removes the
            // header the other branch sets, so the two never appear together.
            if (contentLength != -1L) {
                requestBuilder.d("Content-Length", contentLength.toString())
                requestBuilder.g("Transfer-Encoding")
            } else {
                requestBuilder.d("Transfer-Encoding", "chunked")
                requestBuilder.g("Content-Length")
            }
        }
        if (networkRequest.b("Host") == null) {
            // Derived from the request URL when the caller gave no Host.
            requestBuilder.d("Host", com.syremex.keyboard.sdk.nq.b.w(networkRequest.a, false))
        }
        if (networkRequest.b("Connection") == null) {
            requestBuilder.d("Connection", "Keep-Alive")
        }
        // Only decompress the response ourselves when the caller did not ask for an encoding or a range.
        var transparentGzip = false
        if (networkRequest.b("Accept-Encoding") == null && networkRequest.b("Range") == null) {
            requestBuilder.d("Accept-Encoding", "gzip")
            transparentGzip = true
        }
        if (networkRequest.b("User-Agent") == null) {
            requestBuilder.d("User-Agent", "okhttp/4.12.0")
        }
        val proceedResponse = chain.b(requestBuilder.b())
        val networkResponse = proceedResponse
        // Runs for every response, before the body is examined or replaced.
        e.b(cookieJar, networkRequest.a, networkResponse.i)
        val networkResponseBuilder = o0(networkResponse)
        // The response is tied to the caller's original request, not to the copy carrying the
        // added headers.
        networkResponseBuilder.a = networkRequest
        // All three conditions must hold; a response to a caller-chosen encoding, one not
        // declaring gzip, or one failing the e.a check passes through unchanged.
        if (transparentGzip &&
            "gzip".equals(p0.c(networkResponse, "Content-Encoding"), ignoreCase = true) &&
            e.a(networkResponse)
        ) {
            val responseBody = networkResponse.j
            if (responseBody != null) {
                val gzipSource = com.syremex.keyboard.sdk.ar.q(responseBody.e())
                // Content-Length is dropped because it counts the compressed bytes, and the new
                // body is given -1 as an unknown length.
                networkResponseBuilder.c(networkResponse.i.p().apply {
                    f("Content-Encoding")
                    f("Content-Length")
                }.d())
                networkResponseBuilder.g = r0(
                    p0.c(networkResponse, "Content-Type"),
                    -1L,
                    com.syremex.keyboard.sdk.pk.a.n(gzipSource)
                )
            }
        }
        return networkResponseBuilder.a()
    }
}
