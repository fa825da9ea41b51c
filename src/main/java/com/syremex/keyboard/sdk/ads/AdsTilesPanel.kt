/*
 * Runs the ad tiles keyboard app: it posts a tiles request with the AdsClient's endpoint, key and
 * license, and turns the reply into either the list of ads or an error. showAds then fills the
 * panel's RecyclerView through AdsAdapter, or calls showError, which clears the ads and resets the
 * active app. Impression URLs from the reply are kept in fields, and sendImpressions fires a
 * single GET with the ad IDs filled in. Clicking a tile replaces the focused field's text with the
 * ad's redirect link and submits it. adsTilesRequestManager must be assigned before loadAds or
 * sendImpressions runs.
 */
package com.syremex.keyboard.sdk.ads

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.widget.LinearLayout

import co.quavinia.syremex.core.apps.defaultapps.adstiles.model.AdsTilesErrorResponseDto
import co.quavinia.syremex.core.apps.defaultapps.adstiles.model.AdsTilesResponse
import co.quavinia.syremex.core.apps.defaultapps.adstiles.model.AdsTilesResponseAdvertiseDto
import co.quavinia.syremex.core.apps.defaultapps.adstiles.model.AdsTilesResponseDto
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.syremex.keyboard.sdk.app.ActivationsCallback
import com.syremex.keyboard.sdk.app.AppTheme
import com.syremex.keyboard.sdk.ab.DefaultAppTriggerContext
import com.syremex.keyboard.sdk.ab.KeyboardApp
import com.syremex.keyboard.sdk.ab.KeyboardAppBinding
import com.syremex.keyboard.sdk.databinding.AdsTilesBinding
import com.syremex.keyboard.sdk.hex.AdsClient

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class AdsTilesPanel : KeyboardApp {

    override val appId: String = "AdsTiles"

    var viewBinding: AdsTilesBinding? = null
    var panelContainer: LinearLayout? = null
    var shimmerFrameLayoutContainer: ShimmerFrameLayout? = null
    var textColor: Int? = null
    val excludedPackages: List<String> = listOf(
        "co.quavinia.sdk.test",
        "org.mozilla.firefox",
        "com.android.chrome",
        "com.brave.browser",
        "com.duckduckgo.mobile.android",
        "com.microsoft.emmx",
        "com.sec.android.app.sbrowser",
        "com.opera.browser",
        "com.vivaldi.browser"
    )

    var disposable: com.syremex.keyboard.sdk.qn.b = com.syremex.keyboard.sdk.tn.c.INSTANCE
    /**
     * Despite its type, showError casts this to KeyboardAppBinding; when it is null, showError
     * only clears the ads.
     */
    var currentTheme: ActivationsCallback? = null

    /**
     * Cleared by showAds whatever the response, even when no view is attached.
     */
    var isLoading: Boolean = false
    lateinit var adsTilesRequestManager: AdsClient

    val testingPackages: List<String> = listOf("co.quavinia.syremex.testing")
    var ads: List<Any?> = emptyList()
    var screenIdentifier: String? = null
    var impressionsUrl: String? = null
    var firstImpressionUrl: String? = null
    var subsequentImpressionUrl: String? = null

    /** Set while the app runs as a default app: reports the editor it should show for. */
    internal var defaultListener: ((DefaultAppTriggerContext?) -> Unit)? = null

    /**
     * Throws if no client has been assigned; past that check, only IOException is swallowed.
     */
    fun sendImpressions(globalImpressionsUrl: String, ids: List<String>) {
        if (!::adsTilesRequestManager.isInitialized) {
            throw UninitializedPropertyAccessException(
                "lateinit property adsTilesRequestManager has not been initialized"
            )
        }
        try {
            val joinedIds = ids.joinToString(",")
            val urlString = globalImpressionsUrl.replace("{ADS_IDS}", joinedIds)
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.connect()
                // Reading the status sends the request and waits for the reply.
                connection.responseCode
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            // Impressions are sent on a best-effort basis.
        }
    }

    /**
     * textColor only reaches adapters created after this call; tiles already shown keep their
     * color.
     */
    fun applyTheme(theme: AppTheme) {
        panelContainer?.setBackgroundColor(theme.background)
        textColor = theme.foreground
    }

    /**
     * Posts the tiles request to the proxy and reads the answer; any failure to reach it becomes
     * an error with code "400".
     */
    fun loadAds(): AdsTilesResponse {
        // Throws UninitializedPropertyAccessException if the client was never assigned; that is
        // not an IOException, so it is not turned into the "400" error.
        val requestManager = adsTilesRequestManager
        val endpoint = requestManager.endpoint
        val fileStore = requestManager.fileStore
        try {
            val conn = URL(endpoint.url).openConnection() as HttpURLConnection
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Accept", "application/json")
            conn.addRequestProperty("x-api-key", endpoint.apiKey)
            conn.addRequestProperty("LicenseId", requestManager.licenseId)
            conn.addRequestProperty("Capability", "fleksyapp_ads_tiles")
            // The same limit applies separately to connecting and to each read.
            val timeoutAmount = AdsClient.REQUEST_TIMEOUT_MILLIS.toInt()
            conn.connectTimeout = timeoutAmount
            conn.readTimeout = timeoutAmount
            conn.doInput = true
            conn.doOutput = true
            conn.requestMethod = "POST"
            try {
                conn.connect()
                val payloadBytes = fileStore.toJson(requestManager.body()).toByteArray(Charsets.UTF_8)
                conn.outputStream.use { out ->
                    out.write(payloadBytes)
                    out.flush()
                }
                val responseCode = conn.responseCode
                // Codes 100 to 399 read the normal stream, so a 302 body is read there but still
                // parsed as an error below.
                val inputStream = if (responseCode in 100..399) conn.inputStream else conn.errorStream
                val responseStr = (inputStream ?: throw IOException("No response body"))
                    .use { String(it.readBytes(), Charsets.UTF_8) }
                // Only 2xx replies are parsed as tiles; every other code is parsed as an error
                // body.
                return if (responseCode in 200..299) {
                    val parsed = fileStore.fromJson(responseStr, AdsTilesResponseDto::class.java)
                    AdsTilesResponse.AdsTilesObtained(
                        parsed.firstImpressionUrl,
                        parsed.subsequentImpressionUrl,
                        parsed.advertisements
                    )
                } else {
                    val parsedError = fileStore.fromJson(responseStr, AdsTilesErrorResponseDto::class.java)
                    AdsTilesResponse.AdsTilesError(parsedError.error, parsedError.message)
                }
            } finally {
                conn.disconnect()
            }
        } catch (ioe: IOException) {
        }
        // Reached after any IOException, including a missing response body, a bad URL or a
        // timeout.
        return AdsTilesResponse.AdsTilesError("400", "An error has occurred")
    }

    /** Shows the tiles of an answer; any other answer is handled like a failure. */
    fun showAds(response: AdsTilesResponse) {
        isLoading = false
        // With no view attached, the response is dropped and the ad fields keep their old values.
        val binding = viewBinding ?: return
        if (response is AdsTilesResponse.AdsTilesObtained) {
            ads = response.advertisements
            firstImpressionUrl = response.firstImpressionUrl
            subsequentImpressionUrl = response.subsequentImpressionUrl
            @Suppress("UNCHECKED_CAST")
            binding.adsList.adapter = AdsAdapter(ads as MutableList<Any?>, textColor, ::onAdClicked)
        } else {
            showError(null)
        }
        // The shimmer placeholder is hidden for both outcomes, once the list or error handling is
        // done.
        shimmerFrameLayoutContainer?.stopShimmer()
        shimmerFrameLayoutContainer?.visibility = View.GONE
    }

    /** Clears the tiles and closes the app, if it is still the one on screen. */
    fun showError(error: Throwable?) {
        // Cleared before the binding check, so the ads are dropped even when nothing else happens.
        ads = ArrayList()
        val appBinding = currentTheme as KeyboardAppBinding? ?: return
        val controller = appBinding.controller
        // Resets only if the controller's active request is for this binding's app, so a newer app
        // on screen is left alone.
        if (controller.activeRequest?.app == appBinding.app) {
            controller.resetActiveApp()
        }
    }

    /** Replaces the field's whole content with the ad's link and submits it. */
    fun onAdClicked(ad: AdsTilesResponseAdvertiseDto) {
        val inputConnection = KeyboardHelper.getInputConnection() ?: return
        inputConnection.finishComposingText()
        // Selects from 0 to the field's extracted length; if no extracted text is returned, the
        // selection is empty at 0.
        inputConnection.setSelection(
            0,
            inputConnection.getExtractedText(ExtractedTextRequest(), 0)?.text?.length ?: 0,
        )
        // The composing text replaces the selection and the cursor moves past the inserted link.
        inputConnection.setComposingText(ad.redirectUrl, 1)
        // Submits with the GO action, so the editor treats the link as entered.
        inputConnection.performEditorAction(EditorInfo.IME_ACTION_GO)
    }
}
