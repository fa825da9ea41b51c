/*
 * Drives the app's navigation host in Robolectric from the home route to three routes by reading
 * and invoking Compose semantics nodes directly, without a Compose test rule. openHome builds
 * MainActivity, replaces its content with AnyWriteNavHost and captures the NavHostController into
 * nav, so every test must call it first. click and type find nodes under root(), act on them and
 * then call await, which advances the main looper's clock until a condition holds. The
 * AiServerRule field wraps each test, and askAi and writeReply wait for reply text to appear on
 * screen.
 */
package com.syremex.keyboard.sdk.navigation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.syremex.keyboard.sdk.compose.AnyWriteNavHost
import com.syremex.keyboard.sdk.compose.AppState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ai.AiServerRule
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity

/** C9, C11, C12: the askAi, writeReply and paywall routes of the app's graph, each opened from home. */
@RunWith(RobolectricTestRunner::class)
class ScreenComposableTest {
    @get:Rule
    val ai = AiServerRule()
    /**
     * Assigned inside the composition, so it can only be read after openHome has composed the
     * content once.
     */
    private lateinit var nav: NavHostController
    private lateinit var activity: MainActivity

    /** The app's graph at home, whose buttons open the routes. */
    private fun openHome() {
        // setup() takes the activity through create, start and resume before setContent below
        // replaces its content.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            // remember keeps a single AppState across recompositions, so navigateBack stays bound
            // to the same controller.
            val appState = remember { AppState(nav, null, null) }
            AnyWriteNavHost(
                nav, appState::navigateBack, navigateToSupport = {}, startDestination = "home",
                onEnableKeyboard = {}, onChooseKeyboard = {}, isPremium = false, isKeyboardReady = false, version = "1.5.91",
            )
        }
        // Blocks until home's Email Writer entry is composed, so the first click in a test can
        // find its node.
        await { "Email Writer" in texts() }
    }

    @Test
    fun askAiAnswersTheQuestionAndBackReturns() {
        openHome()
        click("Ask AI")
        type("Type here…", "How do I plant tomatoes?")
        click("Send")
        // Both words have to be in one label; two separate labels, one holding each word, would
        // not satisfy this.
        await { texts().any { "tomatoes" in it && "Finally" in it } }
        // With icon = true, "Back" is matched against the content descriptions of the clickable
        // node and its descendants, not against its text labels.
        click("Back", icon = true)
        assertEquals("home", nav.currentDestination?.route)
    }

    @Test
    fun writeReplyStreamsTheEmailAndBackReturns() {
        openHome()
        click("Email Writer")
        await { "Submit" in texts() }
        type("Email you want to send", "please send me the report by friday")
        click("Submit")
        await { "Regenerate" in texts() && texts().any { "report" in it } }
        click("Back", icon = true)
        assertEquals("home", nav.currentDestination?.route)
    }

    @Test
    fun paywallShowsItsOfferStaysUnpaidAndClosesToHome() {
        openHome()
        click("Upgrade")
        // There is no await here because click already ran the looper. The message argument prints
        // every label if the check fails.
        assertTrue(texts().toString(), "Premium" in texts())
        click("Subscribe")
        // After Subscribe, the test expects the store error text while the route stays on paywall.
        assertTrue(texts().toString(), "There was a problem with the store." in texts())
        assertEquals("paywall", nav.currentDestination?.route)
        click("Close")
        await { nav.currentDestination?.route == "home" }
        // The paywall left the back stack on its way out.
        assertEquals(listOf("home", "home"), nav.currentBackStack.value.mapNotNull { it.destination.route })
    }

    /** Runs the main looper (and its clock) until [until] holds, 20 s at most. */
    private fun await(until: () -> Boolean) {
        // The deadline is wall-clock time. Each pass advances the looper clock by 50 ms and then
        // sleeps 10 ms, so a condition met on the third pass returns after about 150 ms of looper
        // time.
        val end = System.currentTimeMillis() + 20_000
        // The condition is checked after the first idle, before any sleep, so await { true } only
        // runs the looper once for 50 ms.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
        // On timeout, the failure message lists every label currently on screen.
        fail("still showing ${texts()}")
    }

    /**
     * Uses the unmerged tree, so each Text and ContentDescription stays on its own node instead of
     * being folded into its clickable parent.
     */
    private fun root(): SemanticsNode =
        findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    /**
     * Depth-first with the parent first: a node's own texts, then its content descriptions, then
     * the labels of all its descendants.
     */
    private fun labels(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            node.children.flatMap { labels(it) }

    private fun texts(): List<String> = labels(root())

    /**
     * Flattens the subtree in pre-order; deeper nodes and later siblings come later in the list,
     * which the lastOrNull calls in click and type rely on.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Taps the innermost clickable node labelled [label] (by its icon's description if [icon]). */
    private fun click(label: String, icon: Boolean = false) {
        // lastOrNull picks the last match in pre-order, so a clickable child wins over a clickable
        // parent that also contains the label.
        val node = nodes(root()).lastOrNull {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                label in (if (icon) nodes(it).flatMap { n -> n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList() } else labels(it))
        } ?: error("no $label in ${texts()}")
        // Invokes the OnClick action directly; the !! throws if the action was registered without
        // a lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        await { true }
    }

    /**
     * Replaces the whole text of the field through SetText. The field is the deepest node with a
     * SetText action whose own or descendant labels include the given label.
     */
    private fun type(label: String, text: String) {
        val field = nodes(root()).lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && label in labels(it) }
            ?: error("no field $label in ${texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        await { true }
    }

    /**
     * Walks the view tree depth-first and returns the first Compose root it finds. It returns null
     * when there is none, and then root() throws.
     */
    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
}
