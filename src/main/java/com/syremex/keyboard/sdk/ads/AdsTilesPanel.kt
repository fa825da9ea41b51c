package com.syremex.keyboard.sdk.ads

import android.widget.LinearLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.syremex.keyboard.sdk.app.ActivationsCallback
import com.syremex.keyboard.sdk.app.AppTheme
import com.syremex.keyboard.sdk.ab.KeyboardApp
import com.syremex.keyboard.sdk.databinding.AdsTilesBinding
import com.syremex.keyboard.sdk.hex.AdsTilesRequest
import com.syremex.keyboard.sdk.input.InputContextHolder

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
    var currentTheme: ActivationsCallback? = null

    var isLoading: Boolean = false
    lateinit var adsTilesRequestManager: AdsTilesRequest

    val testingPackages: List<String> = listOf("co.quavinia.syremex.testing")
    var ads: List<Any?> = emptyList()
    var screenIdentifier: String? = null
    var impressionsUrl: String? = null
    var adIds: InputContextHolder? = null

    /**
     * "{ADS_IDS}" is replaced with the comma-joined ids, so [a1, b2] becomes "a1,b2", and an empty
     * list becomes "".
     */
    fun sendImpressions(globalImpressionsUrl: String, ids: List<String>) {
        // Requires adsTilesRequestManager to be set before any impression is sent.
        if (!::adsTilesRequestManager.isInitialized) {
            throw UninitializedPropertyAccessException(
                "lateinit property adsTilesRequestManager has not been initialized"
            )
        }
        try {
            val joinedIds = ids.joinToString(",")
            val urlString = globalImpressionsUrl.replace("{ADS_IDS}", joinedIds)
            // A malformed URL raises MalformedURLException, an IOException, so it is swallowed
            // below too.
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.connect()
        } catch (e: IOException) {
            // Impressions are sent on a best-effort basis.
        }
    }

    /**
     * The background changes at once only if the container exists; textColor is only stored.
     */
    fun applyTheme(theme: AppTheme) {
        panelContainer?.setBackgroundColor(theme.background)
        textColor = theme.foreground
    }

}
