/*
 * Runs KeyboardLanguageViewModel against a LanguagePackServer, with a KeyboardService started on
 * an editor so downloads change the live KeyboardManager configuration. Each test points
 * AmazonS3ClientWrapper.endpoint at the server before creating the view model, and stop resets it.
 * The rows helpers read the language list out of a LanguagesLoaded state. waitFor polls the main
 * looper until asynchronous loads and transfers land. The screen test walks the Compose semantics
 * tree to read texts and click nodes.
 */
package com.syderix.valratra.feature.keyboardLanguage

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.core.keyboard.KeyboardService
import co.quavinia.syremex.core.languages.LanguagesHelper
import co.quavinia.syremex.services.amazon.AmazonS3ClientWrapper
import com.syremex.keyboard.sdk.composables.UiEvent
import com.syremex.keyboard.sdk.language.DeleteLanguageAction
import com.syremex.keyboard.sdk.language.DownloadLanguageAction
import com.syremex.keyboard.sdk.language.LanguagesLoaded
import com.syremex.keyboard.sdk.language.SetLayoutDefaultAction
import com.syremex.keyboard.sdk.language.ShowLayoutDialogAction
import com.syremex.keyboard.sdk.language.ShowLayoutDialogResult
import com.syremex.keyboard.sdk.valratra.Installed
import com.syremex.keyboard.sdk.valratra.LanguageModel
import com.syremex.keyboard.sdk.valratra.NotDownloadedState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import start.KeyboardOnEditor
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.languages.LanguagePackServer
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication

/**
 * C8: the language screen's store against the pack stand-in, with the keyboard running: the
 * offered languages, a download that installs and stores its layout, the layout dialog, a new
 * default layout, and a delete.
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardLanguageViewModelTest {
    /**
     * Started in the field initializer, so each test instance gets its own server, stopped in
     * stop.
     */
    private val server = LanguagePackServer().start()

    @After
    fun stop() {
        server.stop()
        // The endpoint is static, so it is cleared to keep the next test from using a stopped
        // server's URL.
        AmazonS3ClientWrapper.endpoint = null
    }

    @Test
    fun listsDownloadsChoosesLayoutAndDeletes() {
        // The view model loads its list without any event, so the endpoint must be set before it
        // is created.
        AmazonS3ClientWrapper.endpoint = server.url
        val service = startKeyboard()
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        val viewModel = KeyboardLanguageViewModel(app.appComponent.createNetworkClient())
        val effects = mutableListOf<UiEvent>()
        val scope = MainScope()
        // MainScope runs on the main looper, so effects are only added while waitFor idles it.
        scope.launch { viewModel.effectFlow.collect { effects.add(it) } }

        waitFor { rows(viewModel)?.size == 2 }
        assertEquals(listOf("de-DE", "fr-FR"), rows(viewModel)!!.map { it.code })
        // Before any download, both offered languages are in the not-downloaded state.
        assertTrue(rows(viewModel)!!.all { it.state == NotDownloadedState.INSTANCE })

        viewModel.handleEvents(DownloadLanguageAction(row(viewModel, "de-DE")))
        // Once installed, the row's state holds the pack's default layout, here QWERTZ.
        waitFor { stateOf(viewModel, "de-DE") == Installed("QWERTZ") }
        assertTrue("de-DE" in LanguagesHelper.storedLocales(service))
        assertEquals("de-DE", KeyboardManager.instance!!.configuration.currentLocale)
        // Stored layouts are locale,layout pairs joined by "/", with en-US,QWERTY kept ahead of
        // the new entry.
        assertEquals("en-US,QWERTY/de-DE,QWERTZ", storedLayouts(app))

        viewModel.handleEvents(ShowLayoutDialogAction(row(viewModel, "de-DE")))
        waitFor { effects.any { it is ShowLayoutDialogResult } }
        // The dialog's list starts with the current layout (QWERTZ) and then the other one.
        assertEquals(listOf("QWERTZ", "QWERTY"), (effects.first { it is ShowLayoutDialogResult } as ShowLayoutDialogResult).list)

        viewModel.handleEvents(SetLayoutDefaultAction(row(viewModel, "de-DE"), "QWERTY"))
        // The new default shows up in the row state, the stored string and the keyboard's user
        // languages.
        waitFor { stateOf(viewModel, "de-DE") == Installed("QWERTY") }
        assertEquals("en-US,QWERTY/de-DE,QWERTY", storedLayouts(app))
        assertEquals("QWERTY", KeyboardManager.instance!!.configuration.language.userLanguages.first { it.locale == "de-DE" }.layout)

        viewModel.handleEvents(DeleteLanguageAction(row(viewModel, "de-DE")))
        // Deleting returns the row to not-downloaded and removes the locale from storage.
        waitFor { stateOf(viewModel, "de-DE") == NotDownloadedState.INSTANCE }
        assertFalse("de-DE" in LanguagesHelper.storedLocales(service))
        // With de-DE gone, the keyboard's current locale falls back to en-US.
        assertEquals("en-US", KeyboardManager.instance!!.configuration.currentLocale)
        // Cancelling stops the effect collector started above.
        scope.cancel()
    }

    /** A downloaded pack that does not match the manifest's checksum is not shown as installed. */
    @Test
    fun packFailingItsChecksumIsNotInstalled() {
        AmazonS3ClientWrapper.endpoint = server.url
        val service = startKeyboard()
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        val viewModel = KeyboardLanguageViewModel(app.appComponent.createNetworkClient())
        waitFor { rows(viewModel)?.size == 2 }

        // Replaces the fr-FR pack served for download, keyed by locale.
        server.packs["fr-FR"] = "version=1.1.0\ndefault=AZERTY\nlayouts=AZERTY\n"
        viewModel.handleEvents(DownloadLanguageAction(row(viewModel, "fr-FR")))
        // The wait ends on either outcome, so a rejected pack stops the wait instead of timing
        // out. A null state, while the list reloads, satisfies neither.
        waitFor { stateOf(viewModel, "fr-FR").let { it is Installed || it == NotDownloadedState.INSTANCE } }
        assertEquals(NotDownloadedState.INSTANCE, stateOf(viewModel, "fr-FR"))
        assertFalse("fr-FR" in LanguagesHelper.storedLocales(service))
    }

    /** The screen lists the offered languages; the Download icon installs one, then listed among the user's languages with its layout and Delete. */
    @Test
    fun screenDownloadsALanguage() {
        AmazonS3ClientWrapper.endpoint = server.url
        startKeyboard()
        val app = ApplicationProvider.getApplicationContext<AnyWriteApplication>()
        val viewModel = KeyboardLanguageViewModel(app.appComponent.createNetworkClient())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var setupClicks = 0
        // The second callback counts Setup clicks; the route gets the same view model the test
        // inspects.
        activity.setContent { KeyboardLanguageRoute({}, { setupClicks++ }, false, viewModel) }
        waitFor { rows(viewModel)?.size == 2 }
        // Idling after the rows load makes the composition show them before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if no RootForTest is found under the decor view.
        val root = (findRoot(activity.window.decorView) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        // No language is installed yet: only the other languages' section.
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("More languages", "Deutsch", "français")))
        assertFalse("Your languages" in texts(root))

        // "Download" is an icon's content description, which texts includes, so click can find it.
        assertTrue(click(root, "Download"))
        waitFor { "QWERTZ" in texts(root) }
        assertTrue(texts(root).containsAll(listOf("Your languages", "DE", "Delete")))
        assertEquals(Installed("QWERTZ"), stateOf(viewModel, "de-DE"))
        // After install, the Setup control must run the route's setup callback exactly once.
        assertTrue(click(root, "Setup"))
        waitFor { setupClicks == 1 }
    }

    /**
     * Depth-first: returns the view itself if it is a RootForTest, otherwise the first root found
     * among its children in order.
     */
    private fun findRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    /** Texts and content descriptions (the rows' icons are described) of the node and its children. */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { texts(it) }

    /** Clicks the first clickable node that shows [text]. */
    private fun click(node: SemanticsNode, text: String): Boolean {
        // A node is clicked if it has its own OnClick and the text appears anywhere in its
        // subtree. Parents are checked before children, so the outermost clickable node containing
        // the text is the one clicked.
        val onClick = node.config.getOrNull(SemanticsActions.OnClick)
        if (onClick != null && text in texts(node)) {
            onClick.action!!.invoke()
            // Idling after the click lets the resulting state changes recompose before the caller
            // reads texts.
            shadowOf(Looper.getMainLooper()).idle()
            return true
        }
        // any stops at the first subtree where a click happened.
        return node.children.any { click(it, text) }
    }

    /**
     * Null whenever the state is anything but LanguagesLoaded.
     */
    private fun rows(viewModel: KeyboardLanguageViewModel) = (viewModel.publicState.value as? LanguagesLoaded)?.langItem

    /**
     * Throws if the list is not loaded or has no row with this code.
     */
    private fun row(viewModel: KeyboardLanguageViewModel, code: String): LanguageModel = rows(viewModel)!!.first { it.code == code }

    /** Null while the list reloads. */
    private fun stateOf(viewModel: KeyboardLanguageViewModel, code: String) = rows(viewModel)?.first { it.code == code }?.state

    /**
     * Blocks for the DataStore's current value and returns its stored layout string.
     */
    private fun storedLayouts(app: AnyWriteApplication) =
        runBlocking { app.appComponent.createRepository().userPreferences.data.first().lngLayout }

    /**
     * Returns the started service so the tests can check its stored locales.
     */
    private fun startKeyboard(): KeyboardService {
        val keyboard = KeyboardOnEditor(KeyboardService::class.java)
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        return keyboard.service
    }

    /** Lets the background loads and the transfers finish; their results arrive on the main thread. */
    private fun waitFor(condition: () -> Boolean) {
        // Gives the condition up to 15 s of wall time, idling the main looper between checks. If
        // it is already true, no idling happens. The final assert re-checks the condition once
        // more, so a condition met right at the deadline still passes.
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }
}
