/*
 * UI tests for three routes of the app's navigation graph, each hosted in MainActivity with a
 * NavHost built by NavGraphBuilderLambda. An AiServer runs for each test with its URL set in
 * ServerAddress.PROPERTY, and the INTERNET permission is granted. Assertions read the Compose
 * semantics tree, reached from the activity's decor view and flattened in pre-order, to find texts
 * and run click actions. waitFor idles the main looper until a condition holds or 20 seconds pass.
 * Route changes are read from the NavHostController captured during composition.
 */
package com.syremex.keyboard.sdk.compose

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import co.quavinia.syremex.core.keyboard.KeyboardService
import co.quavinia.syremex.services.amazon.AmazonS3ClientWrapper
import com.syremex.keyboard.sdk.dots.FeatureSetting
import com.syremex.keyboard.sdk.net.ServerAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import start.KeyboardOnEditor
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ai.AiServer
import server.languages.LanguagePackServer
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

/** C4, C7, C8: the home, keyboard-setting and keyboard-language routes of the app's graph, in the launcher activity with the graph's view models. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class NavGraphRoutesTest {
    private lateinit var server: AiServer
    private lateinit var nav: NavHostController
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = AiServer().start()
        System.setProperty(ServerAddress.PROPERTY, server.url)
        shadowOf(ApplicationProvider.getApplicationContext<AnyWriteApplication>()).grantPermissions(Manifest.permission.INTERNET)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    /** The app's graph, started at [route]; the keyboard is not ready and the plan not premium. */
    private fun open(route: String) {
        // nav is assigned only during composition, so it can be used only after the looper idle
        // below.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            // The graph starts at route; back navigation pops the stack and the other callbacks do
            // nothing.
            NavHost(nav, route, builder = NavGraphBuilderLambda({ nav.popBackStack() }, false, false, {}, "1.0", {}, {}, nav))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeShowsItsSectionsAndHowToUseOpensTheKeyboardTest() {
        open("home")
        // Waits until the home sections have rendered.
        waitFor { "Email Writer" in texts(root()) }
        assertTrue(texts(root()).containsAll(listOf(activity.getString(R.string.app_name), "Keyboard Extension", "In-app Features", "Ask AI")))
        click(root(), "How can I use?")
        waitFor { nav.currentDestination?.route == "keyboardSetup" }
        assertEquals("keyboardSetup", nav.currentDestination?.route)
        assertEquals(true, nav.currentBackStackEntry?.arguments?.getBoolean("showToolbarArg"))
    }

    @Test
    fun keyboardSettingSwitchIsStored() {
        open("keyboardSetting")
        // The row titles come from FeatureSetting's string resources.
        val autoCorrection = activity.getString(FeatureSetting.AutoCorrection.title)
        waitFor { autoCorrection in texts(root()) }
        // The rows follow FeatureSetting's order, auto-correction's switch first.
        nodes(root()).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val preferences = (activity.application as AnyWriteApplication).appComponent.createRepository()
        // Waits until the tap has been written, that is, until the stored preferences hold an
        // auto-correction value.
        waitFor { runBlocking { preferences.userPreferences.data.first().hasAutoCorrection() } }
        // unset auto-correction shows off, so the tap turns it on
        assertEquals(true, runBlocking { preferences.userPreferences.data.first().takeIf { it.hasAutoCorrection() }?.autoCorrection?.value })
    }

    @Test
    fun keyboardLanguageListsTheOfferedLanguages() {
        // Language packs are served locally; AmazonS3ClientWrapper's endpoint points there and is
        // reset in finally.
        val packs = LanguagePackServer().start()
        AmazonS3ClientWrapper.endpoint = packs.url
        try {
            startKeyboard()
            open("keyboardLanguage")
            waitFor { "Deutsch" in texts(root()) }
            assertTrue(texts(root()).containsAll(listOf(activity.getString(R.string.keyboard_languages), "Deutsch", "français")))
        } finally {
            packs.stop()
            AmazonS3ClientWrapper.endpoint = null
        }
    }

    /** The keyboard running in a text field, as the language packs are its own. */
    private fun startKeyboard() {
        val keyboard = KeyboardOnEditor(KeyboardService::class.java)
        // Three idle passes let work posted during the service's startup run.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * The unmerged root is used so every child's own text and actions stay visible.
     */
    private fun root(): SemanticsNode = findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    /**
     * Polls every 20 ms, idling the main looper each time; it returns quietly on timeout and
     * leaves the failure to the caller's assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Searches the view tree depth-first and returns the first view that is a Compose test root.
     */
    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order, so a node comes before all of its descendants.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * A node can hold several text parts, and each one is taken.
     */
    private fun texts(node: SemanticsNode): List<String> = nodes(node).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    private fun click(node: SemanticsNode, text: String) {
        // Ancestors precede descendants in the list, so last() picks the innermost clickable node
        // whose subtree contains the text.
        nodes(node).last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Idles so the click's navigation or state change is applied before the next check.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
