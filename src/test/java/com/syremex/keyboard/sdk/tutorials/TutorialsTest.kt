/*
 * Runs the tutorial flow's state and screens against a local AiServer, whose address reaches the
 * app through the ServerAddress system property. start and stop bracket every test: start launches
 * the server and grants INTERNET before the test, and stop shuts it down and clears the property
 * afterwards. The first test builds the page state with IndexedLambda.setFailedState from a
 * welcome Success and composes each page in its own activity. The second sends Skip to the
 * tutorials view model and polls the preferences store for the firstTimeLaunch flag.
 */
package com.syremex.keyboard.sdk.tutorials

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import co.tordara.android.feature.AppViewModels
import com.syremex.keyboard.sdk.functions2.IndexedLambda
import com.syremex.keyboard.sdk.i3.m
import com.syremex.keyboard.sdk.net.ServerAddress
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.valratra.Links
import com.syremex.keyboard.sdk.valratra.PrivacyPolicy
import com.syremex.keyboard.sdk.valratra.ShareApp
import com.syremex.keyboard.sdk.valratra.TermsOfService
import com.syremex.keyboard.sdk.x0.n
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ai.AiServer
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.AnyWriteApplication

/** C3: the tutorial pages compose with their descriptions; skipping the terms ends the tutorials. */
@RunWith(RobolectricTestRunner::class)
class TutorialsTest {
    private lateinit var server: AiServer

    @Before
    fun start() {
        server = AiServer().start()
        // Set before the test body runs, so any client created during the test reads this address.
        System.setProperty(ServerAddress.PROPERTY, server.url)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.INTERNET)
    }

    @After
    fun stop() {
        server.stop()
        // Cleared so the address does not carry over into later test classes in the same JVM.
        System.clearProperty(ServerAddress.PROPERTY)
    }

    /**
     * A getter, so each access asks ApplicationProvider again rather than holding a reference from
     * an earlier test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AnyWriteApplication>()

    /**
     * A minimal config with only the links filled in; every other field is null.
     */
    private val config = ConfigResponse(
        null, null,
        Links(TermsOfService("t", "t", 1), PrivacyPolicy("p", "p"), "u", ShareApp("s", "s", "s", "s"), null),
        null, null, null, null, null,
    )

    /** After the welcome page, reducer 27 loads the four tutorial pages; each page shows its description. */
    @Test
    fun tutorialPagesShowTheirDescriptions() {
        val welcome = Success(OnboardingContent.welcomePages, config, true)
        // The result is cast to Success and must hold four pages; any other state type throws
        // here.
        val pages = IndexedLambda.setFailedState(welcome) as Success
        assertEquals(4, pages.content.size)
        for (page in pages.content.indices) {
            // A new activity for each page, so each page is composed alone and its text cannot
            // come from another page.
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            // The cast requires every page to be TutorialContent; desc is a string resource id.
            val text = activity.getString((pages.content[page] as TutorialContent).desc)
            // The same pages state is passed for every index; only the last argument changes from
            // one pass to the next.
            activity.setContent { n(mutableStateOf(Unit), m(), {}, pages, page).invoke(currentComposer, 0) }
            shadowOf(Looper.getMainLooper()).idle()
            // The text is read from the unmerged semantics tree of this activity's Compose root.
            val root = findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
            assertTrue(text, text in texts(root))
        }
    }

    @Test
    fun skipEndsTheTutorials() {
        // Skip is sent straight to the view model; no screen is composed.
        AppViewModels(app).tutorials().handleEvents(Skip)
        val preferences = app.appComponent.createRepository()
        val end = System.currentTimeMillis() + 20_000
        // Polls until firstTimeLaunch becomes true, for up to 20 s, idling the main looper and
        // sleeping 20 ms on each pass; each pass reads a fresh snapshot.
        while (!runBlocking { preferences.userPreferences.data.first().firstTimeLaunch } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checks once more so that a timeout fails here.
        assertTrue(runBlocking { preferences.userPreferences.data.first().firstTimeLaunch })
    }

    /**
     * Collects only Text values in pre-order; content descriptions are ignored.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
}
