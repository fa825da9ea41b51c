/*
 * Runs the keyboard service under Robolectric against a local language-pack server and drives the
 * language lifecycle through LanguagesHelper. It lists the packs, downloads one, reads its
 * details, switches to it, refuses a pack whose bytes were changed after the manifest was made,
 * and deletes the current language. The server's URL goes into the static
 * AmazonS3ClientWrapper.endpoint before any helper call, and stop() clears it again. Each helper
 * reports through a callback that fills a local variable, which waitFor polls while pumping the
 * main looper. A second test serves a fixed manifest from a JDK HttpServer on loopback to check
 * which resource becomes a language's dictionary.
 */
package co.quavinia.syremex.core.languages

import android.os.Looper
import android.widget.EditText
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.core.keyboard.KeyboardService
import co.quavinia.syremex.services.amazon.AmazonS3ClientWrapper
import co.quavinia.syremex.services.amazon.DownloadListener
import co.quavinia.syremex.services.languages.LanguageResource
import co.quavinia.syremex.services.languages.LanguageResourceFiles
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.languages.LanguagePackServer
import start.KeyTaps
import start.KeyboardOnEditor

/**
 * K8 through the keyboard service and LanguagesHelper: the language-pack server's list, a download
 * checked against the manifest's MD5, the switch to the downloaded language, and its deletion.
 */
@RunWith(RobolectricTestRunner::class)
class LanguagesTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, already
     * started when the field is initialised.
     */
    private val server = LanguagePackServer().start()

    @After
    fun stop() {
        server.stop()
        // The endpoint is static, so it is reset here; otherwise a later test would still point at
        // this stopped server.
        AmazonS3ClientWrapper.endpoint = null
    }

    @Test
    fun listsDownloadsSwitchesAndDeletesLanguagesFromThePackServer() {
        // This is set before the keyboard starts and before any LanguagesHelper call, so the list
        // and the downloads go to the local server.
        AmazonS3ClientWrapper.endpoint = server.url
        val (service, editor, inputView) = startKeyboard()

        var available: Map<String, LanguageResourceFiles>? = null
        // The result arrives asynchronously, and the map stays null until then; waitFor polls for
        // exactly that change.
        LanguagesHelper.availableLanguages { available = it }
        waitFor { available != null }
        assertEquals(setOf("de-DE", "fr-FR"), available!!.keys)

        var downloaded = false
        // Here only success is expected. The fr-FR download below uses a full DownloadListener so
        // that a failure also ends the wait.
        LanguagesHelper.downloadLanguage("de-DE") { downloaded = true }
        waitFor { downloaded }
        assertTrue("de-DE" in LanguagesHelper.storedLocales(service))
        var details: LanguageResource? = null
        LanguagesHelper.languageResourceDetails("de-DE") { details = it }
        waitFor { details != null }
        assertEquals("QWERTZ", details!!.defaultLayout)
        // The pack's version, 1.2.0, comes back as its separate numbers.
        assertEquals(listOf(1, 2, 0), details!!.versionArray)

        // The switch starts the engine on the downloaded pack; typing goes on in the new language.
        LanguagesHelper.addLanguage(KeyboardLanguage("de-DE", "QWERTZ"))
        // The manager is a nullable singleton, and the !! asserts that the started service set it.
        val manager = KeyboardManager.instance!!
        assertEquals("de-DE", manager.configuration.currentLocale)
        KeyTaps.type(service, inputView, "hallo ")
        assertEquals("hallo ", editor.text.toString())

        // A pack that no longer matches the manifest's checksum is not kept.
        server.packs["fr-FR"] = "version=1.1.0\ndefault=AZERTY\nlayouts=AZERTY\n"
        var ended = false
        // Both callbacks end the wait, so the outcome is judged only by the storedLocales
        // assertion that follows.
        LanguagesHelper.downloadLanguage("fr-FR", object : DownloadListener() {
            override fun onComplete() { ended = true }
            override fun onError(error: Throwable) { ended = true }
        })
        waitFor { ended }
        assertFalse("fr-FR" in LanguagesHelper.storedLocales(service))

        // Deleting the current language removes its pack and goes back to the other one.
        assertEquals("en-US", LanguagesHelper.deleteLanguage("de-DE"))
        assertEquals("en-US", manager.configuration.currentLocale)
        assertFalse("de-DE" in LanguagesHelper.storedLocales(service))
    }

    @Test
    fun aDictionaryStaysBesideNewerHighlightsWithMoreCapabilities() {
        // Both resources belong to de-DE. The highlights entry is newer (1.3.0 against 1.2.0) and
        // adds "nwp", yet the dictionary slot must still hold "d".
        val manifest = """{"schema_version":2,"last_modified":1,"channels":["stable"],"resources":[
            {"urn":"d","path":"d","type":"dictionary","language":"de-DE","version":[1,2,0],"versionName":"1.2.0","size":1,"last_modified":1,"checksum":"","capabilities":["autocorrection"]},
            {"urn":"h","path":"h","type":"highlights","language":"de-DE","version":[1,3,0],"versionName":"1.3.0","size":1,"last_modified":1,"checksum":"","capabilities":["autocorrection","nwp"]}]}""".toByteArray()
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        val manifestServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every path gets the same manifest, with a 200 status and its exact length.
        manifestServer.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, manifest.size.toLong())
            exchange.responseBody.use { it.write(manifest) }
        }
        manifestServer.start()
        try {
            // The port is read back from the bound address, because it was chosen at bind time.
            AmazonS3ClientWrapper.endpoint = "http://127.0.0.1:${manifestServer.address.port}"
            // The keyboard is started only so the helper has a running service; the returned views
            // are not needed.
            startKeyboard()
            var available: Map<String, LanguageResourceFiles>? = null
            LanguagesHelper.availableLanguages { available = it }
            waitFor { available != null }
            assertEquals("d", available!!["de-DE"]!!.dictionary.urn)
        } finally {
            // This runs in finally so the server stops even when an assertion fails; a delay of 0
            // stops it at once.
            manifestServer.stop(0)
        }
    }

    /**
     * Three idle passes let work posted during start-up run, along with work that this work posts
     * in turn.
     */
    private fun startKeyboard(): Triple<KeyboardService, EditText, android.view.View> {
        val started = KeyboardOnEditor(KeyboardService::class.java)
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        return Triple(started.service, started.editor, started.inputView)
    }

    /** Lets the background loads and the transfers finish; their results arrive on the main thread. */
    private fun waitFor(condition: () -> Boolean) {
        // The loop gives up after 15 seconds of wall time.
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The real sleep lets background threads progress between looper passes.
            Thread.sleep(20)
        }
        // The condition is checked once more, so a timeout fails with "timed out" rather than
        // returning silently.
        assertTrue("timed out", condition())
    }
}
