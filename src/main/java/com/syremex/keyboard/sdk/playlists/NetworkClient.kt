package com.syremex.keyboard.sdk.playlists

import com.syremex.keyboard.sdk.api.ApiService
import com.syremex.keyboard.sdk.net.ServerAddress
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app's network handle: the JSON codec, the OkHttp client builder (header interceptor and
 * token authenticator on it) for the streamed calls, and the Retrofit ApiService.
 */
class NetworkClient(val json: Json, val chunk: OkHttpClient.Builder, val apiService: ApiService) {

    init {
        ServerAddress.applyTo(chunk)
    }

    /** The same builder under the name the stream producers read. */
    val httpClient: OkHttpClient.Builder
        get() = chunk

    companion object {
        private val JSON = "application/json".toMediaType()

        @JvmStatic
        fun jsonBody(payload: String): RequestBody = payload.toRequestBody(JSON)

        @JvmStatic
        fun requestBody(payload: String): RequestBody = jsonBody(payload)
    }
}
