/*
 * Drives the write/reply screen through the app's navigation host inside MainActivity, starting at
 * home and opening Email Writer, while the AI server rule answers requests. Helpers work on the
 * Compose semantics tree. nodes flattens it, type sets text on the field found by its label, and
 * clickInDialog waits for a dialog with a given text and clicks it there. await advances the
 * looper clock by 50 ms per pass, with a 20 s wall-clock deadline, so streamed output gets both
 * virtual and real time.
 */
package co.tordara.android.feature.writeReply

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import java.time.Duration
import androidx.compose.runtime.remember
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import com.syremex.keyboard.sdk.compose.AnyWriteNavHost
import com.syremex.keyboard.sdk.compose.AppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ai.AiServerRule
import testing.click
import testing.dialogRoots
import testing.dialogTexts
import testing.semanticsRoot
import testing.texts
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity

/** C12 through the lowered write/reply screen, opened from home's Email Writer, against the AI stand-in. */
@RunWith(RobolectricTestRunner::class)
class WriteReplyScreenTest {
    @get:Rule
    val ai = AiServerRule()
    private lateinit var activity: MainActivity

    private fun openWriter() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            // remember keeps one AppState across recompositions, so navigateBack always uses the
            // same controller.
            val appState = remember { AppState(nav, null, null) }
            // Starts at home as a non-premium user whose keyboard is not ready; the support and
            // keyboard callbacks do nothing.
            AnyWriteNavHost(
                nav, appState::navigateBack, navigateToSupport = {}, startDestination = "home",
                onEnableKeyboard = {}, onChooseKeyboard = {}, isPremium = false, isKeyboardReady = false, version = "1.5.91",
            )
        }
        await { "Email Writer" in activity.texts() }
        activity.click("Email Writer")
        await { "Submit" in activity.texts() }
    }

    /** Runs the main looper and its clock until [until] holds, 20 s at most. */
    private fun await(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until()) {
            // On timeout the message lists both the screen texts and the dialog texts, to show
            // where the flow stopped.
            if (System.currentTimeMillis() > end) fail("still showing ${activity.texts()} ${activity.dialogTexts()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Pre-order: the node first, then each child's subtree in the order of children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun type(label: String, text: String) {
        // Of the nodes that have a SetText action and whose texts include the label, the last in
        // the flattened order is used. Its action replaces the field's text, and idling lets the
        // change show.
        nodes(activity.semanticsRoot()!!).last { it.config.getOrNull(SemanticsActions.SetText) != null && label in it.texts() }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickInDialog(text: String) {
        await { activity.dialogRoots().any { text in it.texts() } }
        // The click goes to the last dialog root in the list that holds the text.
        activity.dialogRoots().last { text in it.texts() }.click(text)
    }

    /**
     * Matches by substring, for shown texts that contain more than the given words.
     */
    private fun shown(text: String) = activity.texts().any { text in it }

    /** The streamed e-mail about the report is complete, under its cards. */
    private fun finished() = "Regenerate" in activity.texts() && activity.texts().any { "report" in it && it.trim().endsWith(".") }

    @Test
    fun writeStreamsAnEmailWithTheChosenPreferencesAndRegenerateCopyFlagAct() {
        openWriter()
        // Output language through its dialog, then a text message (no greeting) through the preferences sheet.
        // the labels are the stored config's: the server's, or the bundled ones (with flags) until the splash stored it
        activity.click(activity.texts().first { "American English" in it })
        await { activity.dialogRoots().any { "Output language" in it.texts() } }
        val second = activity.dialogRoots().last().texts()[2]  // the list's second language, after the title and the first
        clickInDialog(second)
        await { second in activity.texts() }
        // The preferences line is found by its prefix because its ending depends on other stored
        // choices; after Text Message is chosen, the same line must show with Email replaced.
        val preferences = activity.texts().first { it.startsWith("Email · Short · ") }
        activity.click(preferences)
        clickInDialog("Text Message")
        clickInDialog("Done")
        await { preferences.replace("Email", "Text Message") in activity.texts() }
        type("Email you want to send", "please send me the report by friday")
        activity.click("Submit")
        await { finished() }
        val email = activity.texts().first { "report" in it }
        // With Text Message chosen, the result must not open with a greeting.
        assertFalse(email, email.startsWith("Hello"))

        activity.click("Copy")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy must put exactly the shown text on the clipboard; it also opens a dialog that Done
        // closes.
        assertEquals(email, clipboard.primaryClip!!.getItemAt(0).text.toString())
        clickInDialog("Done")
        activity.click("Flag")
        // Flag must start an activity whose SESSION_ID_KEY extra is non-empty.
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("SESSION_ID_KEY")!!.isNotEmpty())
        activity.click("Regenerate")
        await { finished() }
        // For the same input, Regenerate must stream the same text again.
        assertEquals(email, activity.texts().first { "report" in it })
    }

    @Test
    fun replyAnswersAPastedEmail() {
        openWriter()
        activity.click("Reply")
        await { "Email you received" in activity.texts() }
        type("Email you received", "Could you send the slides before the meeting?")
        type("What you want to answer", "yes")
        type("What it is about", "slides for the board meeting")
        activity.click("Submit")
        await { shown("Best regards") }
        // The reply must open with a greeting and mention the slides from the pasted e-mail.
        assertTrue(activity.texts().toString(), activity.texts().any { it.startsWith("Hello,") && "slides" in it })
    }

    @Test
    fun anEmptyInputShowsTheServersErrorAndRetryReturnsToTheInput() {
        openWriter()
        activity.click("Submit")
        // Submitting with no text shows the server's error in a dialog; Retry must close it and
        // leave the input fields showing.
        await { "Type some text first, then try again." in activity.dialogTexts() }
        clickInDialog("Retry")
        await { "Submit" in activity.texts() && activity.dialogTexts().isEmpty() }
        assertTrue("Email you want to send" in activity.texts())
    }
}
