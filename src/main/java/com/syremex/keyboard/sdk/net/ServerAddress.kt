package com.syremex.keyboard.sdk.net

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * The setting that points the code's server hosts (keyboard-backend.example, assistant.example)
 * at another address: the system property "ai.server.url" (e.g. http://127.0.0.1:PORT). Unset,
 * requests go to the hosts the code names.
 */
object ServerAddress : Interceptor {
    const val PROPERTY = "ai.server.url"
    private val HOSTS = setOf("keyboard-backend.example", "assistant.example")

    /** Adds the redirect once to a client builder. */
    fun applyTo(builder: OkHttpClient.Builder) {
        if (this !in builder.interceptors()) builder.interceptors().add(0, this)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = System.getProperty(PROPERTY)
        if (target.isNullOrEmpty() || request.url.host !in HOSTS) return chain.proceed(request)
        val base = target.toHttpUrl()
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
