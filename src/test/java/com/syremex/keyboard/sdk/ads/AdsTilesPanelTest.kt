/*
 * Checks how the ads-tiles panel requests tiles through AdsClient from a local AdsTilesServer and
 * maps the answers to AdsTilesResponse values. The server is started before each test and
 * AdsClient's shared url is pointed at it, so every client created in a test talks to it.
 */
package com.syremex.keyboard.sdk.ads

import co.quavinia.syremex.core.apps.defaultapps.adstiles.model.AdsTilesResponse
import com.syremex.keyboard.sdk.hex.AdsClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.adstiles.AdsTilesServer

/** The ads-tiles request the panel posts, and how it reads the proxy's answers. */
@RunWith(RobolectricTestRunner::class)
class AdsTilesPanelTest {
    /**
     * Thirty tiles numbered 1 to 30, more than the panel asks for, so the returned count comes
     * from the request.
     */
    private val server = AdsTilesServer(
        (1..30).map { AdsTilesServer.Tile("id$it", "Brand $it", "shop", "https://brand$it.example/", "https://brand$it.example/logo.png") },
    )

    @Before
    fun startServer() {
        server.start()
        AdsClient.url = server.url
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun loadsAsManyTilesAsTheRequestAsksFor() {
        val panel = AdsTilesPanel().apply { adsTilesRequestManager = AdsClient("licence-key") }
        val response = panel.loadAds() as AdsTilesResponse.AdsTilesObtained
        // Twenty of the thirty come back, starting with the first tile.
        assertEquals(20, response.advertisements.size)
        assertEquals("Brand 1", response.advertisements.first().title)
        assertEquals("AdsTiles", server.requests.single().get("appId").asString)
    }

    @Test
    fun refusalAndUnreachableProxyBecomeErrors() {
        // A client built with no licence key is refused, which the panel reports as error "403".
        val refused = AdsTilesPanel().apply { adsTilesRequestManager = AdsClient(null) }.loadAds()
        assertEquals("403", (refused as AdsTilesResponse.AdsTilesError).error)

        // With the server stopped the call cannot connect, which the panel maps to error "400".
        server.stop()
        val unreachable = AdsTilesPanel().apply { adsTilesRequestManager = AdsClient("licence-key") }.loadAds()
        assertEquals("400", (unreachable as AdsTilesResponse.AdsTilesError).error)
    }
}
