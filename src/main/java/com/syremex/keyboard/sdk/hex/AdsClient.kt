package com.syremex.keyboard.sdk.hex

import co.quavinia.syremex.core.apps.defaultapps.adstiles.model.TilesProxyInputDto
import com.google.gson.Gson

/**
 * Request settings of the ads-tiles proxy for one licence: where to post, the key to send and the
 * body to post; the address comes from [url], a setting the host (or a test) points at its server.
 */
class AdsClient(licenseKey: String?) {
    class Endpoint(val url: String, val apiKey: String)

    val licenseId: String = licenseKey ?: ""
    val endpoint: Endpoint = Endpoint(url, apiKey)
    val fileStore: Gson = Gson()

    fun body(): TilesProxyInputDto = TilesProxyInputDto(appId = APP_ID)

    companion object {
        const val APP_ID = "AdsTiles"
        const val REQUEST_TIMEOUT_MILLIS = 10_000L

        /** Address of the ads-tiles proxy. */
        @JvmStatic
        var url: String = ""

        @JvmStatic
        var apiKey: String = ""
    }
}
